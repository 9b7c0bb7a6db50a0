package zalvoza.remote;

/**
 * The server's services, as the client reaches them; set when the client connects.
 */
public class ClientRemoteLocator {

	public static AlgorithmServiceInterface algorithmService;
	public static ProjectServiceInterface projectService;
}
