/*
 * Builds job templates as single-quoted JSON, reads them with Jackson and constructs a
 * JobTemplateValidator, whose constructor the tests expect to do all the checking. Passing cases
 * read typed values back off the configurator it exposes. Failing cases must throw
 * InternalServiceException with the expected message somewhere in its cause chain.
 */
package zalvoza.rest.adapter.job.v1;

import static org.junit.Assert.*;

import zalvoza.logic.algorithms.flows.configurator.FlowAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.FileURLValue;
import zalvoza.logic.algorithms.parameters.RowValue;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.server.LocalServer;

import ibase.exception.InternalServiceException;
import ibase.rest.model.job.v1.JobTemplate;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Checks job templates through JobTemplateValidator against the server stand-in.
 */
public class JobTemplateValidatorTest {

	/**
	 * Allowing single quotes lets the JSON literals below do without escaped double quotes; by
	 * default Jackson rejects them.
	 */
	private static final ObjectMapper JSON = new ObjectMapper().configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
	/**
	 * Fills both pipeline parameters, each named node.parameter, with limit given as a JSON number
	 * rather than as text.
	 */
	private static final String FLOW_ARGS = "'args':{'filter.pattern':'x','count.limit':5}";

	/**
	 * Runs once before any test, so the remote services reached during validation are set before
	 * the first template is checked.
	 */
	@BeforeClass
	public static void startServer() {
		LocalServer.start();
	}

	/**
	 * The version is fixed at 1.0.0, and a comma always comes before rest, so rest must hold at
	 * least one member. For example, template("sample", "p", "'args':{}") gives
	 * {'remoteCommand':{'algorithmId':'sample','versionId':'1.0.0','projectId':'p'},'args':{}}.
	 */
	private static String template(String algorithm, String project, String rest) {
		return "{'remoteCommand':{'algorithmId':'" + algorithm + "','versionId':'1.0.0','projectId':'" + project
				+ "'}," + rest + "}";
	}

	private static String pipeline(String rest) {
		return template("pipeline", "ZGVtbw==", rest);
	}

	/**
	 * Construction is the validation step: a bad template throws from here, which assertFails
	 * relies on.
	 */
	private static JobTemplateValidator validate(String user, String json) throws Exception {
		return new JobTemplateValidator(user, JSON.readValue(json, JobTemplate.class), Locale.ROOT);
	}

	/**
	 * Fits only plain algorithms: the cast fails for a flow, and an unknown name throws
	 * ParameterNotFoundException.
	 */
	private static Object value(JobTemplateValidator validator, String name) throws Exception {
		return ((SimpleAlgorithmConfigurator) validator.getAlgorithmConfigurator()).getSimpleParameter(name).getValue();
	}

	/**
	 * Index 1 is the second row in the table parameter's list.
	 */
	private static Object[] row(JobTemplateValidator validator, int index) throws Exception {
		return ((RowValue) ((List<?>) value(validator, "table")).get(index)).getCells();
	}

	@Test
	public void typedValuesLandOnTheConfigurator() throws Exception {
		JobTemplateValidator validator = validate("alice", Files.readString(Path.of("stubs/job.json")));
		// The expected value is boxed as a Double, so an Integer 3 in the configurator would not
		// be equal.
		assertEquals(3.0, value(validator, "tolerance"));
		assertEquals(List.of(1, 2, 3), value(validator, "sizes"));
		assertEquals(List.of(0.5, 2.0), value(validator, "weights"));
		assertEquals(".", ((FileURLValue) value(validator, "input")).getPath());
		assertEquals("exact", ((EnumerationItem) value(validator, "mode")).getId());
		// Typed JSON keeps the first cell an Integer, unlike the raw text case below.
		assertArrayEquals(new Object[] { 2, "b" }, row(validator, 1));
	}

	@Test
	public void rawTextValuesAreParsed() throws Exception {
		JobTemplateValidator validator = validate("alice", template("sample", "ZGVtbw==", "'useRawParameterValues':true,"
				+ "'args':{'iterations':'10','tolerance':'0.5','verbose':'true','title':'t','mode':'fast',"
				+ "'modes':'fast,exact','sizes':'1, 2','weights':'0.5','tags':'a,b','input':'in.csv','output':'o',"
				+ "'inputs':'a.csv','outputs':'o','table':'1,a;2,b'}"));
		// ListParameter trims each element, so " 2" still parses as 2.
		assertEquals(List.of(1, 2), value(validator, "sizes"));
		assertEquals(2, ((List<?>) value(validator, "modes")).size());
		// Rows are split at ";" and cells at commas, with no conversion, so "2,b" gives the
		// strings "2" and "b".
		assertArrayEquals(new Object[] { "2", "b" }, row(validator, 1));
	}

	@Test
	public void flowParametersAreSetOnTheirNodes() throws Exception {
		JobTemplateValidator validator = validate("alice", pipeline(FLOW_ARGS));
		assertEquals(5, ((FlowAlgorithmConfigurator) validator.getAlgorithmConfigurator())
				.getNodeParameter("count.limit").getValue());
	}

	@Test
	public void failuresCarryTheBundleMessage() throws Exception {
		assertFails("The job template has no remoteCommand", "alice", "{}");
		assertFails("The remoteCommand has no algorithmId", "alice", "{'remoteCommand':{'versionId':'1.0.0'}}");
		assertFails("Project nope was not found", "alice", template("pipeline", "bm9wZQ==", FLOW_ARGS));
		assertFails("User bob can not write to project demo", "bob", pipeline(FLOW_ARGS));
		// The count node has no limit, so the flow returns that node's failing validation, which
		// the validator is expected to prefix with its own text.
		assertFails("The job arguments are not valid: parameter limit has no value", "alice",
				pipeline("'args':{'filter.pattern':'x'}"));
		// Priority has five levels, indices 0 to 4, so 5 is one past HIGHEST.
		assertFails("The job priority is out of range", "alice",
				pipeline(FLOW_ARGS + ",'priority':5"));
		// Node count exists, so the lookup fails inside it, and the message names only max, not
		// count.max.
		assertFails("Parameter not found: max", "alice", pipeline("'args':{'count.max':1}"));
		// Integer.valueOf throws on "ten", and setValueAsText wraps that as a ParseException named
		// after the parameter, giving "limit: ten".
		assertFails("limit: ten", "alice",
				pipeline("'useRawParameterValues':true,'args':{'count.limit':'ten'}"));
	}

	/**
	 * Looks for an exact message match on the exception or on any cause below it. fail throws
	 * AssertionError, which the catch does not take, so a template that passes makes the test
	 * fail.
	 */
	private static void assertFails(String message, String user, String json) throws Exception {
		try {
			validate(user, json);
			fail(json);
		} catch (InternalServiceException e) {
			Throwable cause = e;
			while (cause != null && !message.equals(cause.getMessage()))
				cause = cause.getCause();
			assertNotNull(message + " is not in " + e, cause);
		}
	}
}
