// Stand-in for the host platform's type of this name.
package gw.api.system;

/** The platform's logger categories, under their public name. */
public class PLLoggerCategory extends com.elnovio.pl.system.logging.PLLoggerCategory {
}
