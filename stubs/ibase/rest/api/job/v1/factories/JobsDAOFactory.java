package ibase.rest.api.job.v1.factories;

import ibase.rest.api.job.v1.adapter.JobDAO;

/**
 * Stand-in for the REST API library's job store factory, which no registry serves.
 */
public interface JobsDAOFactory {

	JobDAO getJobDAO();
}
