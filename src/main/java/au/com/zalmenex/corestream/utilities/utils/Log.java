/*
 * Sends app log calls to one Logger chosen when the class initialises, and tags each call with a
 * category string. The static methods forward to that logger through the singleton.
 * ProductionLogger writes messages and errors to the Firebase Crashlytics log and records
 * exceptions there, while ignoring console and large output. DebugLogger writes to logcat and
 * standard output. The constructor installs ProductionLogger, so these calls produce no
 * DebugLogger output.
 */
package au.com.zalmenex.corestream.utilities.utils;

import androidx.annotation.StringDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Singleton providing logging mechanism
 * <p>
 * Messages are tagged with a log category (see {@link LogLevel}).
 */

public class Log {

	/**
	 * Under DebugLogger these strings become the logcat tags; ProductionLogger never writes them
	 * out.
	 */
	public static final String DEFAULT = "cs_default";
	public static final String NETWORK = "cs_network";
	public static final String CHAT = "cs_chat";
	public static final String LOGIN ="cs_login";
	public static final String MAPPING ="cs_mapping";
	public static final String HOME = "cs_home";
	public static final String CARD = "cs_card";
	public static final String CATEGORY = "cs_category";
	public static final String TRANSLATION = "cs_translation";
	public static final String HAPPINESS = "cs_happiness";
	public static final String SEARCH = "cs_search";
	public static final String NOTIFICATION = "cs_notification";
	public static final String CALENDAR = "cs_calendar";
	public static final String DEBUG = "cs_debug";
	public static final String ERROR = "cs_error";

	/**
	 * Source retention means the StringDef only lets lint flag tags outside this set; it does
	 * nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({DEFAULT,NETWORK,CHAT,LOGIN,MAPPING,HOME,CARD,CATEGORY,TRANSLATION,SEARCH,CALENDAR,NOTIFICATION,HAPPINESS,DEBUG,ERROR})
	public @interface LogLevel {}

	public static class ProductionLogger extends Logger {

		/**
		 * Only the message text reaches Crashlytics and the tag is dropped, so categories cannot
		 * be told apart in that log.
		 */
		@Override
		void message(@LogLevel String tag, String msg) {FirebaseCrashlytics.getInstance().log(msg);}

		@Override
		void console(String msg) {}

		@Override
		void large(@LogLevel String tag,String msg) {}

		@Override
		void exception(@LogLevel String tag, Exception e) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			// The "E/TAG: " prefix is written literally rather than filled with the tag. The
			// exception is both logged as text and recorded as a non-fatal report.
			crashlytics.log("E/TAG: " + e.toString());
			crashlytics.recordException(e);
		}

		@Override
		void error(@LogLevel String tag,String msg) {
			FirebaseCrashlytics.getInstance().log("E/TAG: " + msg);
		}
	}

	public static class DebugLogger extends Logger {

		@Override
		void message(@LogLevel String tag, String msg) {
			android.util.Log.d(tag, msg);
		}

		@Override
		void console(String msg) {
			// ANSI escape codes for printing purple text
			String ANSI_PURPLE = "\u001B[35m";
			String ANSI_RESET = "\u001B[0m";
			System.out.println(ANSI_PURPLE + msg + ANSI_RESET);
		}

		@Override
		void large(@LogLevel String tag,String msg) {
			// print in chunks of at most 4000 characters
			String LG = msg;
			// A 9000-character message prints as 4000, 4000 and then 1000 characters; an empty
			// message still prints one empty line.
			while(LG.length() > 4000) {
				String thisLine = LG.substring(0,4000);
				android.util.Log.d(tag, thisLine);
				LG = LG.substring(4000);
			}
			android.util.Log.d(tag, LG);
		}

		@Override
		void exception(@LogLevel String tag, Exception e) {
			android.util.Log.e(tag, e.toString());
		}

		@Override
		void error(@LogLevel String tag, String msg) {
			android.util.Log.e(tag, msg);
		}
	}

	private abstract static class Logger {

		abstract void message(@LogLevel String tag, String msg);
		abstract void console(String msg);
		abstract void large(@LogLevel String tag,String msg);
		abstract void exception(@LogLevel String tag, Exception e);
		abstract void error(@LogLevel String tag, String msg);
	}

	/**
	 * Created once when the class is loaded, so every static method below shares the same logger.
	 */
	public static final Log singlton = new Log();
	private final Logger logger;

	private Log() {
		logger = new ProductionLogger();
	}

	public static void message(String msg) {
		singlton.logger.message(DEFAULT, msg);
	}

	public static void network(String msg) {
		singlton.logger.message(NETWORK, msg);
	}

	public static void mapping(String msg) {singlton.logger.message(MAPPING, msg);}

	public static void chat(String msg) {singlton.logger.message(CHAT, msg);}

	public static void login(String msg) {singlton.logger.message(LOGIN, msg);}

	public static void home(String msg) {singlton.logger.message(HOME, msg);}

	public static void card(String msg) {singlton.logger.message(CARD, msg);}

	public static void category(String msg) {singlton.logger.message(CATEGORY, msg);}

	public static void translation(String m) {singlton.logger.message(TRANSLATION, m);}

	public static void notification(String m) {singlton.logger.message(NOTIFICATION, m);}

	public static void search(String m) {singlton.logger.message(SEARCH, m);}

	public static void calendar(String m) {singlton.logger.message(CALENDAR, m);}

	public static void happiness(String msg) {singlton.logger.message(HAPPINESS, msg);}

	public static void debug(String msg) {
		singlton.logger.message(DEBUG, msg);
	}

	/**
	 * Errors always use the ERROR tag, whatever area they come from.
	 */
	public static void error(String msg) {singlton.logger.error(ERROR, msg);}

	/**
	 * Prints logger message
	 *
	 * @param category (String) TAG for message
	 * @param msg	  String to print
	 */
	public static void message(@LogLevel String category, String msg) {
		// A call with exactly two String arguments resolves to this overload rather than the
		// varargs format one, so the first string is used as the tag.
		singlton.logger.message(category, msg);
	}

	/**
	 * Prints formatted values in simple logger message
	 *
	 * @param format String
	 * @param args   Formatting values
	 */
	public static void message(String format, Object... args) {
		// String.format throws when the format string and the arguments do not match.
		singlton.logger.message(DEFAULT, String.format(format, args));
	}

	/**
	 * Prints large logger message, given string limit of 4000 characters per print
	 *
	 * @param msg String to print
	 */
	public static void large(String msg) {
		// Does nothing under ProductionLogger.
		singlton.logger.large(DEFAULT, msg);
	}

	public static void largeNetwork(String msg) {
		singlton.logger.large(NETWORK,msg);
	}

	/**
	 * Prints exception to simple logger message
	 *
	 * @param e exception
	 */
	public static void exception(Exception e) {
		// Under ProductionLogger this both logs the exception text and records the exception in
		// Crashlytics.
		singlton.logger.exception(DEFAULT, e);
	}

	public static void networkException(Exception e) {singlton.logger.exception(NETWORK,e);}

	public static void mappingException(Exception e) {singlton.logger.exception(MAPPING,e);}

	/**
	 * Prints message to console
	 *
	 * @param msg message to print
	 */
	public static void console(String msg) {
		// Does nothing under ProductionLogger; DebugLogger prints the message to standard output
		// in purple.
		singlton.logger.console(msg);
	}
}
