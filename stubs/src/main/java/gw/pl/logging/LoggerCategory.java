// Stand-in for the host platform's type of this name.
package gw.pl.logging;

/** The platform's logger categories, under their internal name. */
public class LoggerCategory extends com.elnovio.pl.system.logging.PLLoggerCategory {
}
