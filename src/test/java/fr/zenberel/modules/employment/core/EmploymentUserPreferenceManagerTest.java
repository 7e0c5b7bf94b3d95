/*
 * Checks the job-search history kept by EmploymentUserPreferenceManager: newest first, one entry
 * per title, at most five entries, plus removal and persistence. Reading the history back through
 * a second manager shows it lives in Hawk's storage rather than in the instance.
 */
package fr.zenberel.modules.employment.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.zenberel.modules.employment.core.EmploymentUserPreferenceManager.JobSearchHistoric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hawk is initialised by the app's Application, which Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentUserPreferenceManagerTest {

  private static JobSearchHistoric search(String jobTitle, String... contractIds) {
    // The contract list is copied into an ArrayList so that it is resizable, unlike the fixed-size
    // list from Arrays.asList.
    return new JobSearchHistoric(jobTitle, new ArrayList<>(Arrays.asList(contractIds)));
  }

  private static List<String> titles(List<JobSearchHistoric> history) {
    List<String> titles = new ArrayList<>();
    for (JobSearchHistoric search : history) {
      titles.add(search.jobTitle);
    }
    return titles;
  }

  @Test
  public void keepsTheNewestSearchesOncePerTitle() {
    EmploymentUserPreferenceManager manager = new EmploymentUserPreferenceManager();
    manager.addToSearchHistoric(search("cook", "CDI"));
    manager.addToSearchHistoric(search("driver", "CDD"));
    manager.addToSearchHistoric(search("nurse"));
    // Re-adding driver moves it to the front with its new contracts. After baker, clerk and the
    // removal of nurse, the order is clerk, baker, driver, cook, so index 2 holds CDI and INTERIM.
    manager.addToSearchHistoric(search("driver", "CDI", "INTERIM"));
    manager.addToSearchHistoric(search("baker"));
    manager.addToSearchHistoric(search("clerk"));
    // A fresh object with the same title and no contracts is enough to remove the stored entry.
    manager.removeFromSearchHistoric(search("nurse"));

    List<JobSearchHistoric> history = new EmploymentUserPreferenceManager().getSearchHistoric();
    assertEquals(Arrays.asList("clerk", "baker", "driver", "cook"), titles(history));
    assertEquals(Arrays.asList("CDI", "INTERIM"), history.get(2).contractIds);
  }

  @Test
  public void dropsTheOldestSearchPastFive() {
    EmploymentUserPreferenceManager manager = new EmploymentUserPreferenceManager();
    for (String title : new String[] {"a", "b", "c", "d", "e", "f"}) {
      manager.addToSearchHistoric(search(title));
    }

    assertEquals(Arrays.asList("f", "e", "d", "c", "b"), titles(manager.getSearchHistoric()));
  }

  @Test
  public void removingTheLastSearchLeavesAnEmptyHistory() {
    EmploymentUserPreferenceManager manager = new EmploymentUserPreferenceManager();
    manager.addToSearchHistoric(search("cook"));
    manager.removeFromSearchHistoric(search("cook"));

    List<JobSearchHistoric> history = new EmploymentUserPreferenceManager().getSearchHistoric();
    assertTrue(history.isEmpty());
    // The returned empty list must accept add without throwing.
    history.add(search("driver"));
  }
}
