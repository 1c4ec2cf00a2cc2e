/*
 * Runs a configured Gosu sample-data method against a fresh DataGenerator and commits everything
 * it creates in one new bundle. The public entry points either take a caller-supplied data sets
 * object or build one from the gw.api.data.DataSets type through its no-argument constructor. Both
 * paths end in the private overload, which looks the method up by name with a single DataGenerator
 * parameter, invokes it, and commits. The method name comes from the GosuSampleDataMethod config
 * parameter. An empty value, a type with no callable constructor, or a missing method each raise a
 * localized exception before any commit.
 */
package com.elnovio.ab.system.server;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.DataGenerator;

import gw.api.system.ABConfigParameters;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuObject;
import gw.pl.persistence.core.Bundle;

import org.apache.commons.lang.StringUtils;

public class ABGosuDataFactory
{

  private static final String DATA_SETS_CLASSNAME = "gw.api.data.DataSets";

  /**
   * Generates sample data using the given data sets instance.
   */
  public void generateSampleData(Object dataSets, String sampleDataGenerationMethod) throws NoSuchMethodException
  {
    // The cast throws ClassCastException for a non-Gosu object, and the IGosuObject static type
    // makes the call below pick the private overload instead of recursing into this one.
    IGosuObject gosuClassInstance = (IGosuObject) dataSets;
    generateSampleData(gosuClassInstance, sampleDataGenerationMethod);
  }

  /**
   * Returns the method used to generate sample data.
   *
   * @return the method used to generate sample data
   */
  protected String getSampleDataGenerationMethod()
  {
    String sampleDataGenerationMethod = ABConfigParameters.GosuSampleDataMethod.getValue();
    // isEmpty treats both null and an empty string as unset, so either raises
    // IllegalArgumentException naming the parameter, the data sets class and the generator type.
    if (StringUtils.isEmpty(sampleDataGenerationMethod))
    {
      String paramName = ABConfigParameters.GosuSampleDataMethod.getName();
      throw new IllegalArgumentException(new DisplayKey("Java.QuickJump.ImportSampleData.NoMethodFound").localize(paramName, DATA_SETS_CLASSNAME, DataGenerator.TYPE.getName()));
    }
    return sampleDataGenerationMethod;
  }

  /**
   * Generates sample data.  Delegates to {@link #generateSampleDataUsingCurrentUser()}.
   */
  public void generateSampleData() throws ClassNotFoundException, NoSuchMethodException
  {
    generateSampleDataUsingCurrentUser();
  }

  /**
   * Generates sample data.  Uses the current Elnovio user.
   */
  public void generateSampleDataUsingCurrentUser() throws ClassNotFoundException, NoSuchMethodException
  {
    String sampleDataGenerationMethod = getSampleDataGenerationMethod();
    IType gosuClass = TypeSystem.getByFullName(DATA_SETS_CLASSNAME);
    // An empty IType array asks for the no-argument constructor; null means the type cannot be
    // built that way.
    IConstructorInfo callableConstructor = gosuClass.getTypeInfo().getCallableConstructor(new IType[0]);
    if (callableConstructor == null)
      throw new IllegalArgumentException(new DisplayKey("Java.QuickJump.ImportSampleData.NoMethodFound").localize(DATA_SETS_CLASSNAME));
    IGosuObject gosuClassInstance = (IGosuObject) callableConstructor.getConstructor().newInstance();
    generateSampleData(gosuClassInstance, sampleDataGenerationMethod);
  }

  /**
   * Generates sample data.
   */
  private void generateSampleData(IGosuObject dataSets, String sampleDataGenerationMethod) throws NoSuchMethodException
  {
    Bundle bundle = new EntityBundleImpl();
    DataGenerator dataGenerator = new DataGenerator(bundle);
    ITypeInfo type = dataSets.getIntrinsicType().getTypeInfo();
    // Only a method with this name whose single parameter is DataGenerator is looked up; anything
    // else yields null and the exception below.
    IMethodInfo method = type.getMethod(sampleDataGenerationMethod, new IType[]{DataGenerator.TYPE.get()});

    if (method == null)
    {
      // The signature is built as name(typeName, with the closing parenthesis appended in the
      // message arguments, e.g. loadData gives loadData(<generator type name>).
      String methodSignature = sampleDataGenerationMethod + "(" + DataGenerator.TYPE.getName();
      String paramName = ABConfigParameters.GosuSampleDataMethod.getName();
      throw new NoSuchMethodException(new DisplayKey("Java.QuickJump.ImportSampleData.InvalidMethod").localize(methodSignature + ")", DATA_SETS_CLASSNAME, paramName));
    }
    method.getCallHandler().handleCall(dataSets, dataGenerator);

    // The commit is reached only if the Gosu method returns normally; if it throws, the commit is
    // skipped.
    bundle.commit();
  }
}
