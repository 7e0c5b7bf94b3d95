/*
 * Checks under Robolectric that every view binding of the employment module inflates its layout
 * with its view fields filled in and nested as the layouts declare. It also checks that binding a
 * hand-built tree which lacks a required view fails with a message naming that view's id.
 */
package fr.zenberel.modules.employment.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.zenberel.modules.employment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmploymentBindingsTest {

  /**
   * Both fields are set up again for each test instance, so every test inflates from the
   * Robolectric application context.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void bindsEachLayoutOfTheModule() {
    LpEmploymentFragmentBinding fragment = LpEmploymentFragmentBinding.inflate(inflater);
    assertNotNull(fragment.searchJobTitle);
    assertNotNull(fragment.list);
    LpEmploymentItemBinding item = LpEmploymentItemBinding.inflate(inflater);
    assertNotNull(item.cityAndDate);
    LpEmploymentListFragmentBinding list = LpEmploymentListFragmentBinding.inflate(inflater);
    // The recycler view sits directly under the swipe container, not deeper, so its parent is that
    // view itself.
    assertEquals(list.swipe, list.recyclerView.getParent());
    LpEmploymentListHeaderBinding header = LpEmploymentListHeaderBinding.inflate(inflater);
    // The filter text is a direct child of the filter button view.
    assertEquals(header.filterButton, header.filterText.getParent());
    assertNotNull(LpEmploymentListLoadingItemBinding.inflate(inflater).getRoot());
    assertNotNull(LpEmploymentSimpleItemHeaderBinding.inflate(inflater).getRoot());
  }

  @Test
  public void namesTheFirstMissingView() {
    // The tree has filterButton and textFilter but no filterText, so the binding is missing
    // exactly one of the views it requires.
    LinearLayout root = new LinearLayout(context);
    LinearLayout filterButton = new LinearLayout(context);
    filterButton.setId(R.id.filterButton);
    root.addView(filterButton);
    TextView textFilter = new TextView(context);
    textFilter.setId(R.id.textFilter);
    root.addView(textFilter);

    // textFilter is a different id from filterText, so it does not count as the missing view.
    NullPointerException error = assertThrows(NullPointerException.class,
        () -> LpEmploymentListHeaderBinding.bind(root));
    // The id appears under its full resource name, in the fr.zenberel.app package rather than the
    // module's.
    assertEquals("Missing required view with ID: fr.zenberel.app:id/filterText",
        error.getMessage());
  }
}
