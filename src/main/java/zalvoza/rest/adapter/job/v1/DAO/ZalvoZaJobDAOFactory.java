/*
 * Supplies one JobDAO, creating a DefaultJobDAO on the first request and returning that same
 * instance afterward.
 */
package zalvoza.rest.adapter.job.v1.DAO;

import ibase.rest.api.job.v1.adapter.JobDAO;
import ibase.rest.api.job.v1.factories.JobsDAOFactory;

import java.util.Properties;

/**
 * Implementation of {@link JobsDAOFactory}
 * 
 */

public class ZalvoZaJobDAOFactory implements JobsDAOFactory{

	/**
	 * Static, so every factory instance shares it.
	 */
	private static JobDAO jobDAO;
	
	@Override
	public JobDAO getJobDAO() {
		if(jobDAO == null)
			jobDAO = new DefaultJobDAO();
		return jobDAO;
	};
	
	public void setProperties(Properties properties) {
		
	}

	
}
