// Stand-in for the host platform's type of this name.
package gw.api.personaldata;

/** Destroys the personal data of a contact (implemented by the application's destroyers). */
public interface PersonalDataDestroyer {
}
