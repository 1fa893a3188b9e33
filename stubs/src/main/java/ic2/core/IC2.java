// Stand-in for IC2's mod class: its log and error display; only what this mod uses.
package ic2.core;

import ic2.core.util.LogCategory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IC2 {
	private static final Logger logger = LogManager.getLogger("IC2");
	public static final Log log = new Log();
	public static final Platform platform = new Platform();

	public static class Log {
		public void warn(LogCategory category, String format, Object... args) {
			logger.warn(category + ": " + String.format(format, args));
		}
	}

	public static class Platform {
		public void displayError(Exception e, String format, Object... args) {
			logger.error(String.format(format, args), e);
		}
	}
}
