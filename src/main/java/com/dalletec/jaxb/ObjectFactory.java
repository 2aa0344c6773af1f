package com.dalletec.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dalletec.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Empty namespace URI, matching Param elements written without a namespace, as the ExecutionTC
	 * mapping uses.
	 */
	private final static QName _ExecutionTCWFTaskStepParam_QNAME = new QName(
			"",
			"Param");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.dalletec.jaxb
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ExecutionTC }
	 * 
	 */
	public ExecutionTC createExecutionTC() {
		return new ExecutionTC();
	}

	/**
	 * Create an instance of {@link ExecutionTC.WF }
	 * 
	 */
	public ExecutionTC.WF createExecutionTCWF() {
		return new ExecutionTC.WF();
	}

	/**
	 * Create an instance of {@link ExecutionTC.WF.Task }
	 * 
	 */
	public ExecutionTC.WF.Task createExecutionTCWFTask() {
		return new ExecutionTC.WF.Task();
	}

	/**
	 * Create an instance of {@link ExecutionTC.WF.Task.Step }
	 * 
	 */
	public ExecutionTC.WF.Task.Step createExecutionTCWFTaskStep() {
		return new ExecutionTC.WF.Task.Step();
	}

	/**
	 * Create an instance of {@link ExecutionTC.WF.Task.Step.Param }
	 * 
	 */
	public ExecutionTC.WF.Task.Step.Param createExecutionTCWFTaskStepParam() {
		return new ExecutionTC.WF.Task.Step.Param();
	}

	/**
	 * Create an instance of {@link JAXBElement } wrapping a
	 * {@link ExecutionTC.WF.Task.Step.Param }
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Param", scope = ExecutionTC.WF.Task.Step.class)
	public JAXBElement<ExecutionTC.WF.Task.Step.Param> createExecutionTCWFTaskStepParam(
			ExecutionTC.WF.Task.Step.Param value) {
		// Scoped to Step: JAXB applies this declaration only to Param elements inside a Step,
		// which is how the element reference on the Step param list resolves. The declared type
		// and scope must stay in step with that field.
		return new JAXBElement<ExecutionTC.WF.Task.Step.Param>(
				_ExecutionTCWFTaskStepParam_QNAME,
				ExecutionTC.WF.Task.Step.Param.class,
				ExecutionTC.WF.Task.Step.class,
				value);
	}

}
