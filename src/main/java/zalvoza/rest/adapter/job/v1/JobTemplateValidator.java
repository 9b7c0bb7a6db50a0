/*
 * Checks a submitted job template and turns it into a filled algorithm configurator, reporting
 * every failure as an InternalServiceException whose text comes from the localized message bundle.
 * The constructor runs four steps in a fixed order. The remote command step reads the algorithm,
 * version and project ids and builds the configurator. The project step needs the decoded project
 * id from that step. The args step writes each argument into the configurator's parameters and
 * then runs a full validation, and the last step checks the priority range. Afterwards the getters
 * expose the ids and the configurator with its values set.
 */
package zalvoza.rest.adapter.job.v1;

import zalvoza.exception.ParseException;
import zalvoza.exception.algorithms.ParameterNotFoundException;
import zalvoza.logic.Priority;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.flows.configurator.FlowAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.BooleanParameter;
import zalvoza.logic.algorithms.parameters.DoubleListParameter;
import zalvoza.logic.algorithms.parameters.DoubleParameter;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.EnumerationListParameter;
import zalvoza.logic.algorithms.parameters.EnumerationParameter;
import zalvoza.logic.algorithms.parameters.FileURLValue;
import zalvoza.logic.algorithms.parameters.InputFileListParameter;
import zalvoza.logic.algorithms.parameters.InputFileParameter;
import zalvoza.logic.algorithms.parameters.IntegerListParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.OutputFileListParameter;
import zalvoza.logic.algorithms.parameters.OutputFileParameter;
import zalvoza.logic.algorithms.parameters.RowValue;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.TableParameter;
import zalvoza.logic.algorithms.parameters.TextListParameter;
import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.validation.Validation;
import zalvoza.logic.algorithms.validation.ValidationContext;
import zalvoza.logic.algorithms.validation.ValidationMode;
import zalvoza.remote.AlgorithmServiceInterface;
import zalvoza.remote.ClientRemoteLocator;
import zalvoza.remote.ProjectServiceInterface;

import ibase.common.ServiceUtil;
import ibase.exception.InternalServiceException;
import ibase.rest.model.job.v1.JobTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.json.JSONArray;

public class JobTemplateValidator {

	/**
	 * Base name of the message bundle; each error key used below is looked up in it for the
	 * caller's locale.
	 */
	public final static String RESOURCE_BUNDLE = "JobTemplateValidator";
	
	private final static String ALGORITHM_ID_KEY = "algorithmId";
	private final static String VERSION_ID_KEY = "versionId";
	private final static String PROJECT_ID_KEY = "projectId";
	/**
	 * Path word, matched case-insensitively, that the file parameters turn into "." and that
	 * getFileId turns into an empty id.
	 */
	private final static String ROOT = "root";

	private JobTemplate jobTemplate;
	private AlgorithmConfigurator configurator;
	private AlgorithmVersionId algorithmVersionId;
	private String projectId;
	private String algorithmId;
	private String userId;
	private Locale locale;

	/**
	 * Loads the bundle through this class's class loader for the stored locale, anew for each
	 * error message built.
	 */
	private ResourceBundle getBundle() {
	    return ResourceBundle.getBundle(RESOURCE_BUNDLE, locale,
	            this.getClass().getClassLoader());
    }
	

    /**
     * All checking happens in the constructor, so an instance is returned only after every step
     * has passed; otherwise the constructor throws.
     */
    @SuppressWarnings("unchecked")
	public JobTemplateValidator(String userId, JobTemplate jt, Locale locale) {
		this.userId= userId;
		this.jobTemplate = jt;
		this.locale = locale;
		
		// Must run first, because it sets the projectId and configurator that the project and args
		// steps read.
		validateRemoteCommand();
		validateProject();
		validateArgs();
		validateJobPriority();
	}

	/**
	 * The remote command must be a LinkedHashMap with algorithmId, versionId and projectId
	 * entries, and each missing key raises its own translated message.
	 */
	@SuppressWarnings("unchecked")
	private boolean validateRemoteCommand() {
		Object remoteCommand = jobTemplate.getRemoteCommand();
		
		if (remoteCommand==null) {
			String message =ServiceUtil.getTranslator(getBundle()).message("remoteCommand.missing.error");
			throw new InternalServiceException(message);
		}
		if (!LinkedHashMap.class.isInstance(remoteCommand)) {
			String message = ServiceUtil.getTranslator(getBundle()).message("remoteCommand.invalid.format.error");
			throw new InternalServiceException(message);
		}

		LinkedHashMap<String, Object> remoteCommandMap = LinkedHashMap.class.cast(remoteCommand);
		algorithmId = (String) remoteCommandMap.get(ALGORITHM_ID_KEY);
		if (algorithmId==null) {
			String message =ServiceUtil.getTranslator(getBundle()).message("algorithmId.missing.error");
			throw new InternalServiceException(message);
		}
		String versionId = (String) remoteCommandMap.get(VERSION_ID_KEY);
		if (versionId==null) {
			String message =ServiceUtil.getTranslator(getBundle()).message("versionId.missing.error");
			throw new InternalServiceException(message);
		}
		algorithmVersionId = AlgorithmVersionId.create(versionId);

		final String projectParam = (String) remoteCommandMap.get(PROJECT_ID_KEY);
		if (projectParam==null) {
			String message =ServiceUtil.getTranslator(getBundle()).message("projectId.missing.error");
			throw new InternalServiceException(message);
		}
		try {
			// The project id arrives Base64-encoded and is stored decoded, which is the form later
			// passed to the project service and the validation context.
			this.projectId = ServiceUtil.decodeFromBase64(projectParam);
			AlgorithmServiceInterface algorithmService = ClientRemoteLocator.algorithmService;
			this.configurator = algorithmService.createAlgorithmConfigurator(this.algorithmId, this.algorithmVersionId);
			return true;
		} catch (Throwable e) {
			throw new InternalServiceException(e);
		}
	}
	
	/**
	 * Rejects an unknown project and one the user may not write to. The catch also catches the
	 * exceptions thrown inside the try, so those reach callers as the cause of a new
	 * InternalServiceException.
	 */
	private boolean validateProject() {
		try {
			ProjectServiceInterface projectService = ClientRemoteLocator.projectService;
			if (projectService.openProject(this.projectId, false)==null) {
				String message = ServiceUtil.getTranslator(getBundle()).message("projectId.not.found.error",this.projectId);
				throw new InternalServiceException(message);
			}
			if (!projectService.userCanWrite(this.projectId, this.userId)) {
				String message =ServiceUtil.getTranslator(getBundle()).message("projectId.user.can.not.write",this.userId,this.projectId);
				throw new InternalServiceException(message);
			}
			return true;
		} catch (Throwable e) {
			throw new InternalServiceException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private void validateArgs() {
		// A null args map sets nothing, but the configurator is still validated as built. Entries
		// are applied in map order, and the first entry that fails stops the rest.
		LinkedHashMap<String, Object> argsMap = LinkedHashMap.class.cast(jobTemplate.getArgs());
		if (argsMap!=null) argsMap.forEach((k,v)->setParameterValue(k, v));
		
		try {
			// The context hands the decoded project id and the user id to the configurator's full
			// validation.
			ValidationContext context = new ValidationContext(ValidationMode.FULL, projectId, userId);
			Validation result = this.configurator.validate(context);
			if (!result.isWellSucceeded()) {
				String message = ServiceUtil.getTranslator(getBundle()).message("args.invalid.format")+": "+result.getMessage();
				throw new InternalServiceException(message);
			}
		} catch (Throwable e) {
			throw new InternalServiceException(e);
		}
	}

	/**
	 * Reads the declared type for the key, then finds the parameter object: directly for a simple
	 * configurator, or through getNodeParameter for a flow configurator. Any other configurator
	 * kind gets nothing set. Lookup errors, such as an unknown key, become an
	 * InternalServiceException.
	 */
	private void setParameterValue(String key, Object value) {
		try {
			String type = this.configurator.getParameterType(key);
			if (SimpleAlgorithmConfigurator.class.isInstance(this.configurator)) {
				SimpleAlgorithmConfigurator config = SimpleAlgorithmConfigurator.class.cast(this.configurator);
				SimpleParameter<?> simpleParameter = config.getSimpleParameter(key);
				setParameterValue(simpleParameter, type, value);
			} else if (FlowAlgorithmConfigurator.class.isInstance(this.configurator)) {
				FlowAlgorithmConfigurator config = FlowAlgorithmConfigurator.class.cast(this.configurator);
				SimpleParameter<?> simpleParameter = config.getNodeParameter(key);
				setParameterValue(simpleParameter, type, value);
			}
		} catch (ParameterNotFoundException e) {
			throw new InternalServiceException(e);
		}  catch (Throwable e) {
			throw new InternalServiceException(e);
		} 
	}
	
	/**
	 * When useRawParameterValues is TRUE, every value must be a String and goes through the
	 * parameter's own text parsing. Otherwise the declared type decides how the JSON-decoded value
	 * is cast and applied.
	 */
	private void setParameterValue(SimpleParameter<?> simpleParameter, String type, Object value) throws ParseException {
		Boolean useRawParameterValues = jobTemplate.getUseRawParameterValues();
		if (useRawParameterValues==Boolean.TRUE) {
			simpleParameter.setValueAsText((String)value);
		}
		else {
			switch (type) {
			case "LIST_OF_INTEGERS":
				IntegerListParameter integerListParameter = IntegerListParameter.class.cast(simpleParameter);
				// The list is wrapped in a JSONArray and each element is added in order, so an
				// element that is not an Integer fails the cast.
				JSONArray list = new JSONArray(List.class.cast(value));
				list.forEach(i -> integerListParameter.addElement((Integer)i));
				break;
			case "INTEGER":
				IntegerParameter integerParameter = IntegerParameter.class.cast(simpleParameter);
				integerParameter.setValue((Integer)value);
				break;
			case "LIST_OF_DOUBLES":
				DoubleListParameter doubleListParameter = DoubleListParameter.class.cast(simpleParameter);
				list = new JSONArray(List.class.cast(value));
				// A whole number such as 2 arrives as an Integer and is taken as 2.0.
				list.forEach(i -> doubleListParameter.addElement(((Number)i).doubleValue()));
				break;
			case "DOUBLE":
				DoubleParameter doubleParameter = DoubleParameter.class.cast(simpleParameter);
				// Going through the text form accepts any number: an Integer 3 becomes "3" and
				// then 3.0.
				doubleParameter.setValue(Double.parseDouble(""+value));
				break;
			case "BOOLEAN":
				BooleanParameter booleanParameter = BooleanParameter.class.cast(simpleParameter);
				booleanParameter.setValue((Boolean)value);
				break;
			case "LIST_OF_TEXTS":
				TextListParameter textListParameter = TextListParameter.class.cast(simpleParameter);
				JSONArray textList = new JSONArray(List.class.cast(value));
				textList.forEach(i -> textListParameter.addElement((String)i));
				break;
			case "TEXT":
				TextParameter textParameter = TextParameter.class.cast(simpleParameter);
				textParameter.setValue((String)value);
				break;
			case "ENUMERATION_LIST":
				EnumerationListParameter enumListParameter = EnumerationListParameter.class.cast(simpleParameter);
				// Each id is matched against the parameter's items by addEnumItem, and an id with
				// no matching item is skipped.
				ArrayList<?> itemIds = (ArrayList<?>) value;
				itemIds.forEach(item-> addEnumItem(enumListParameter, (String)item));
				break;
			case "ENUMERATION":
				EnumerationParameter enumParameter = EnumerationParameter.class.cast(simpleParameter);
				enumParameter.setValue(enumParameter.getItem((String)value));
				break;
			// A file type may belong to a single or a list parameter: the single form takes one
			// path string, the list form an array of paths. Any casing of "root" becomes ".", so
			// "Root" gives ".".
			case "INPUT_FILE":
				if (InputFileParameter.class.isInstance(simpleParameter)) {
					InputFileParameter inputFileParameter = InputFileParameter.class.cast(simpleParameter);
					String filePath = ROOT.equalsIgnoreCase((String) value)?".":(String) value;
					inputFileParameter.setValueAsText(filePath);
					break;
				} else if (InputFileListParameter.class.isInstance(simpleParameter)) {
					InputFileListParameter inputFileListParameter = InputFileListParameter.class.cast(simpleParameter);
					ArrayList<?> fileList = (ArrayList<?>) value;
					for (Object file : fileList) {
						String filePath = ROOT.equalsIgnoreCase((String) file)?".":(String) file;
						// Input list elements carry the parameter's file type, whereas output list
						// elements are built from the path alone.
						FileURLValue fileURL = new FileURLValue(filePath, inputFileListParameter.getType());
						inputFileListParameter.addElement(fileURL);
					}
					break;
				}
				// neither input type: falls through to the output file handling
			case "OUTPUT_FILE":
				if (OutputFileParameter.class.isInstance(simpleParameter)) {
					OutputFileParameter outputFileParameter = OutputFileParameter.class.cast(simpleParameter);
					String filePath = ROOT.equalsIgnoreCase((String) value)?".":(String) value;
					outputFileParameter.setValueAsText(filePath);
					break;
				} else if (OutputFileListParameter.class.isInstance(simpleParameter)) {
					OutputFileListParameter outputFileListParameter = OutputFileListParameter.class.cast(simpleParameter);
					ArrayList<?> fileList = (ArrayList<?>) value;
					for (Object file : fileList) {
						String filePath = ROOT.equalsIgnoreCase((String) file)?".":(String) file;
						FileURLValue fileURL = new FileURLValue(filePath);
						outputFileListParameter.addElement(fileURL);
						}
					break;
					}
				// neither output type: falls through to the table handling
			case "TABLE":
				// The value is a list of rows, each a list of cells; [[1,"a"],[2,"b"]] adds two
				// RowValues of two cells each, in order. A parameter that is not a table, reached
				// by fall-through, is left unset.
				if (TableParameter.class.isInstance(simpleParameter)) {
					TableParameter tableParameter = TableParameter.class.cast(simpleParameter);
					ArrayList<?> table = (ArrayList<?>) value;
					int rowCount = table.size();
					for (int rowIndex=0; rowIndex<rowCount; rowIndex++) {
						ArrayList<?> rowElements = (ArrayList<?>) table.get(rowIndex);
						tableParameter.addRow(new RowValue(rowElements.toArray()));
					}
					}
				break;
			default:
				// Any other type is set from its text form, so the value must be a String.
				simpleParameter.setValueAsText((String)value);
				break;
			}
		}
		
	}

	/**
	 * Maps "root", in any casing, to an empty id, and any other value to its Base64-decoded form.
	 */
	private String getFileId(String value) {
		return ROOT.equalsIgnoreCase(value)?"":ServiceUtil.decodeFromBase64(value);
	}

	/**
	 * Searches the items by id; only the first match is added, and an id with no match adds
	 * nothing.
	 */
	private void addEnumItem(EnumerationListParameter enumListParameter, String item) {
		List<EnumerationItem> items = enumListParameter.getItems();
		for (EnumerationItem i : items) {
			if (i.getId().equals(item)) {
				enumListParameter.addElement(i);
				break;
			}
		}
	}
	
	/**
	 * Adds the whole list as a single row, keeping list order.
	 */
	private void addTableItems(int columnIndex,TableParameter tableParameter, Object columnValues) {
		ArrayList<?> rows = (ArrayList<?>) columnValues;
		tableParameter.addRow(new RowValue(rows.toArray()));
	}

	/**
	 * The priority must be an ordinal of Priority: with n constants, 0 to n-1 pass. For three
	 * constants, 2 passes while 3 and -1 fail.
	 */
	private void validateJobPriority() {
	    if ( (jobTemplate.getPriority() >= 0) &&
	         (jobTemplate.getPriority() < Priority.values().length)) {
	        return;
	    }
	    String message = ServiceUtil.getTranslator(getBundle()).message("priority.error");
	    throw new InternalServiceException(message);
    }

	public String getAlgorithmId() {
		return this.algorithmId;
	}

	public AlgorithmVersionId getAlgorithmmVersionId() {
		return this.algorithmVersionId;
	}

	public AlgorithmConfigurator getAlgorithmConfigurator() {
		return this.configurator;
	}

	public Object getProjectId() {
		return this.projectId;
	}

}
