package ibase.common;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.ResourceBundle;

/**
 * Stand-in for the REST API library's service helpers, which no registry serves.
 */
public class ServiceUtil {

	public interface Translator {
		String message(String key, Object... args);
	}

	/**
	 * The bundle's text for a key, with {0}, {1}... filled by MessageFormat.
	 */
	public static Translator getTranslator(ResourceBundle bundle) {
		return (key, args) -> MessageFormat.format(bundle.getString(key), args);
	}

	public static String decodeFromBase64(String value) {
		return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
	}
}
