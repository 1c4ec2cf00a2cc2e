// Stand-in for the host platform's type of this name.
package gw.plugin.personaldata;

/** Destroys personal data on request (registered plugin interface). */
public interface PersonalDataDestruction {
}
