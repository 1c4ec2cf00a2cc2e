/*
 * Carries the outcome of a contact creation check across the web service as a validity flag and an
 * error message. The values are copied from the plugin result or set through the setters.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.contact.ValidateABContactCreationPluginResult;

import manifold.internal.runtime.Bootstrap;

public final class ABContactAPIValidateCreateContactResult implements IGosuClassObject {
    boolean _isValid;
    String  _errorMessage;

    static {
        Bootstrap.init();
    }

    /**
     * Leaves the result invalid, with a null message, until the setters are called.
     */
    public ABContactAPIValidateCreateContactResult() {

    }

    public ABContactAPIValidateCreateContactResult(ValidateABContactCreationPluginResult javaResult) {
        // A null plugin result is read as invalid with no message.
        this._isValid = javaResult == null ? false : javaResult.isValid();
        this._errorMessage = javaResult == null ? null : javaResult.getErrorMessage();
    }

    public boolean isValid() {
        return this._isValid;
    }

    public void setValid(boolean value) {
        this._isValid = value;
    }

    public String getErrorMessage() {
        return this._errorMessage;
    }

    public void setErrorMessage(String value) {
        this._errorMessage = value;
    }

    /**
     * Gosu runtime type lookup required by IGosuClassObject.
     */
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
