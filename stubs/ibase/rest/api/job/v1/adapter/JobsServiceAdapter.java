package ibase.rest.api.job.v1.adapter;

import ibase.rest.model.job.v1.JobTemplate;

import java.util.Locale;

/**
 * Stand-in for the REST API library's jobs service plug-in point, which no registry serves.
 */
public interface JobsServiceAdapter {

	/**
	 * Submits a job and returns its id.
	 */
	String submitJob(String userId, JobTemplate jobTemplate, Locale locale);
}
