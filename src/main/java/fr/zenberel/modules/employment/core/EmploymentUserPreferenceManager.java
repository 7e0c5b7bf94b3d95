/*
 * Keeps a most-recent-first list of job searches in Hawk storage under one key, capped at five
 * entries. Each add or remove reads the whole stored list through getSearchHistoric, changes it in
 * memory, then writes the whole list back, so calls from different places overwrite each other's
 * results in call order. Two entries count as the same search when their job titles match.
 */
package fr.zenberel.modules.employment.core;

import com.orhanobut.hawk.Hawk;

import fr.zenberel.modules.common.utils.UserPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class EmploymentUserPreferenceManager extends UserPreferencesManager {
	
	/**
	 * The key to the JOB search historic preference
	 */
	private static final String EMPLOYMENT_SEARCH_HISTORIC = "employment.searchHistoric";

	/**
	 * The maximum number of items to keep in an historic
	 */
	private static final int MAX_SEARCH_HISTORIC = 5;
	

	public void addToSearchHistoric(JobSearchHistoric item){
		final List<JobSearchHistoric> search = getSearchHistoric();
		// Removing first turns a repeated search into a move to the front; for example,
		// [A,B,C,D,E] plus F becomes [F,A,B,C,D,E] and then drops E.
		search.remove(item);
		search.add(0, item);
		
		while (search.size() > MAX_SEARCH_HISTORIC){
			search.remove(search.size() - 1);
		}
		Hawk.put(EMPLOYMENT_SEARCH_HISTORIC, search);
	}
	
	public void removeFromSearchHistoric(JobSearchHistoric job){
		final List<JobSearchHistoric> search = getSearchHistoric();
		search.remove(job);
		Hawk.put(EMPLOYMENT_SEARCH_HISTORIC, search);
	}
	
	public List<JobSearchHistoric> getSearchHistoric(){
		List<JobSearchHistoric> res;
		res = Hawk.get(EMPLOYMENT_SEARCH_HISTORIC);
		// When nothing is stored yet, the result is a new empty list, so callers can add to it
		// without a null check.
		return (res == null) ? new ArrayList<JobSearchHistoric>() : res;
	}
	
	public final static class JobSearchHistoric{
		public JobSearchHistoric(){
			
		}
		
		public JobSearchHistoric(String jobTitle, ArrayList<String> contractIds) {
			this.jobTitle=jobTitle; 
			this.contractIds=contractIds;
		}
		
		public String jobTitle = "";
		public ArrayList<String> contractIds = new ArrayList<String>();
		
		@Override
		public boolean equals(Object obj) {
			if(obj == this) return true;
			if(obj == null) return false;
			if(!(obj instanceof JobSearchHistoric)) return false;
			JobSearchHistoric search = (JobSearchHistoric)obj;
			// Only jobTitle is compared, so the same title with different contractIds replaces the
			// older entry instead of being added beside it.
			return jobTitle.equals(search.jobTitle);
		}
		
	}

}
