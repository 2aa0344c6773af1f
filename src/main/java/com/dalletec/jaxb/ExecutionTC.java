package com.dalletec.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for anonymous complex type
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "wf" })
@XmlRootElement(name = "ExecutionTC")
public class ExecutionTC {

	// Field access means JAXB reads and writes these fields directly, so accessor names play no
	// part in the XML mapping. required = true is not enforced when unmarshalling without a
	// schema, so a document with no WF child leaves wf null.
	@XmlElement(name = "WF", required = true)
	protected ExecutionTC.WF wf;
	// TCId, ManualTCId and TCName are attributes on the ExecutionTC root element; an absent
	// attribute leaves its field null.
	@XmlAttribute(name = "TCId", required = true)
	protected String tcId;
	@XmlAttribute(name = "ManualTCId", required = true)
	protected String manualTCId;
	@XmlAttribute(name = "TCName", required = true)
	protected String tcName;

	/**
	 * Gets the value of the wf Property
	 * 
	 * @return possible object is {@link ExecutionTC.WF }
	 * 
	 */
	public ExecutionTC.WF getWF() {
		return wf;
	}

	/**
	 * Sets the value of the wf Property
	 * 
	 * @param value
	 *            allowed object is {@link ExecutionTC.WF }
	 * 
	 */
	public void setWF(ExecutionTC.WF value) {
		this.wf = value;
	}

	/**
	 * Gets the value of the tcId Property
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTCId() {
		return tcId;
	}

	/**
	 * Sets the value of the tcId Property
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTCId(String value) {
		this.tcId = value;
	}

	/**
	 * Gets the value of the manualTCId Property
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getManualTCId() {
		return manualTCId;
	}

	/**
	 * Sets the value of the manualTCId Property
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setManualTCId(String value) {
		this.manualTCId = value;
	}

	/**
	 * Gets the value of the tcName Property
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTCName() {
		return tcName;
	}

	/**
	 * Sets the value of the tcName Property
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTCName(String value) {
		this.tcName = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "task" })
	public static class WF {

		// Each Task child of WF becomes one list entry, kept in document order.
		@XmlElement(name = "Task", required = true)
		protected List<ExecutionTC.WF.Task> task;

		/**
		 * Gets the value of the task Property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the task Property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getTask().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link ExecutionTC.WF.Task }
		 * 
		 * 
		 */
		public List<ExecutionTC.WF.Task> getTask() {
			// Created on first use, so callers always get a non-null list even when WF had no Task
			// children; changes to it are what gets marshalled.
			if (task == null) {
				task = new ArrayList<ExecutionTC.WF.Task>();
			}
			return this.task;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "step" })
		public static class Task {

			// Step children of this task, kept in document order.
			@XmlElement(name = "Step", required = true)
			protected List<ExecutionTC.WF.Task.Step> step;
			@XmlAttribute(name = "ID", required = true)
			protected String id;
			@XmlAttribute(name = "LineNumber", required = true)
			protected String lineNumber;
			@XmlAttribute(name = "IsSystemTask", required = true)
			protected String isSystemTask;
			// Declared unsignedByte in the schema but held as a String, so nothing here checks the
			// 0 to 255 range or parses it; compare sequences as numbers, since as strings "10"
			// sorts before "9".
			@XmlAttribute(name = "TaskSeq", required = true)
			@XmlSchemaType(name = "unsignedByte")
			protected String taskSeq;
			@XmlAttribute(name = "Desc", required = true)
			protected String desc;
			@XmlAttribute(name = "ParentID", required = true)
			protected String parentID;
			@XmlAttribute(name = "WFId", required = true)
			protected String wfId;
			@XmlAttribute(name = "Name", required = true)
			protected String name;
			// Optional attribute; null when absent.
			@XmlAttribute(name = "OnError")
			protected String onError;
			// Starts at 0, so an absent ColumnIndx reads as 0, not null; an explicit
			// setColumnIndx(null) still gives null. The Param column index has no such default.
			@XmlAttribute(name = "ColumnIndx")
			protected Integer columnIndx = 0;
			// Primitive, so a missing IsSkipped attribute reads as false even though it is marked
			// required.
			@XmlAttribute(name = "IsSkipped", required = true)
			protected boolean isSkipped = false;

			// Named getSkipped rather than following the field name; with field access this does
			// not affect the XML mapping.
			public boolean getSkipped() {
				return isSkipped;
			}

			public void setSkipped(boolean isSkipped) {
				this.isSkipped = isSkipped;
			}

			/**
			 * Gets the value of the step Property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the step Property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getStep().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link ExecutionTC.WF.Task.Step }
			 * 
			 * 
			 */
			public List<ExecutionTC.WF.Task.Step> getStep() {
				// Created on first use, so a task with no Step children still returns an empty,
				// live list.
				if (step == null) {
					step = new ArrayList<ExecutionTC.WF.Task.Step>();
				}
				return this.step;
			}

			/**
			 * Gets the value of the id Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getID() {
				return id;
			}

			/**
			 * Sets the value of the id Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setID(String value) {
				this.id = value;
			}

			/**
			 * Gets the value of the lineNumber Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getLineNumber() {
				return lineNumber;
			}

			/**
			 * Sets the value of the lineNumber Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setLineNumber(String value) {
				this.lineNumber = value;
			}

			/**
			 * Gets the value of the isSystemTask Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getIsSystemTask() {
				return isSystemTask;
			}

			/**
			 * Sets the value of the isSystemTask Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setIsSystemTask(String value) {
				this.isSystemTask = value;
			}

			/**
			 * Gets the value of the taskSeq Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getTaskSeq() {
				return taskSeq;
			}

			/**
			 * Sets the value of the taskSeq Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setTaskSeq(String value) {
				this.taskSeq = value;
			}

			/**
			 * Gets the value of the desc Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getDesc() {
				return desc;
			}

			/**
			 * Sets the value of the desc Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setDesc(String value) {
				this.desc = value;
			}

			/**
			 * Gets the value of the parentID Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getParentID() {
				return parentID;
			}

			/**
			 * Sets the value of the parentID Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setParentID(String value) {
				this.parentID = value;
			}

			/**
			 * Gets the value of the wfId Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getWFId() {
				return wfId;
			}

			/**
			 * Sets the value of the wfId Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setWFId(String value) {
				this.wfId = value;
			}

			/**
			 * Gets the value of the name Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getName() {
				return name;
			}

			/**
			 * Sets the value of the name Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Gets the value of the onError Property
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getOnError() {
				return onError;
			}

			/**
			 * Sets the value of the onError Property
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setOnError(String value) {
				this.onError = value;
			}

			/**
			 * Gets the value of the columnIndx Property
			 * 
			 * @return possible object is {@link Integer }
			 * 
			 */
			public Integer getColumnIndx() {
				return columnIndx;
			}

			/**
			 * Sets the value of the columnIndx Property
			 * 
			 * @param value
			 *            allowed object is {@link Integer }
			 * 
			 */
			public void setColumnIndx(Integer value) {
				this.columnIndx = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "param" })
			public static class Step {

				// Bound through the Param element declaration in ObjectFactory scoped to Step;
				// that declaration must stay in the registry for Param children to bind.
				@XmlElementRef(name = "Param", type = JAXBElement.class, required = false)
				@XmlMixed
				protected List<ExecutionTC.WF.Task.Step.Param> param;
				// Primitive int: a missing StepId attribute unmarshals as 0, which cannot be told
				// apart from an explicit 0.
				@XmlAttribute(name = "StepId", required = true)
				protected int stepId;
				@XmlAttribute(name = "ActionId", required = true)
				protected String actionId;
				@XmlAttribute(name = "ActionName", required = true)
				protected String actionName;
				@XmlAttribute(name = "QClass", required = true)
				protected String qClass;
				// Primitive int, so an absent StepSeq also reads as 0.
				@XmlAttribute(name = "StepSeq", required = true)
				protected int stepSeq;
				// Primitive, so false when the attribute is absent.
				@XmlAttribute(name = "IsSkipped", required = true)
				protected boolean isSkipped = false;
				@XmlAttribute(name = "ObjectId")
				protected String objectId;
				@XmlAttribute(name = "ObjectName")
				protected String objectName;
				@XmlAttribute(name = "ObjectTypeId")
				protected String objectTypeId;
				@XmlAttribute(name = "ParentID")
				protected String parentID;
				@XmlAttribute(name = "LineNumber")
				protected String lineNumber;
				// Boxed, so null means the attribute was absent, distinct from an explicit false.
				@XmlAttribute(name = "BreakPoint")
				protected Boolean breakPoint;

				public String getLineNumber() {
					return lineNumber;
				}

				public void setLineNumber(String lineNumber) {
					this.lineNumber = lineNumber;
				}

				public Boolean getBreakPoint() {
					return breakPoint;
				}

				public void setBreakPoint(Boolean breakPoint) {
					this.breakPoint = breakPoint;
				}

				/**
				 * Gets the value of the param Property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the param
				 * Property.
				 * 
				 * <p>
				 * For example, to add a new item, do as follows:
				 * 
				 * <pre>
				 * getParam().add(newItem);
				 * </pre>
				 * 
				 * 
				 * <p>
				 * Objects of the following type(s) are allowed in the list
				 * {@link ExecutionTC.WF.Task.Step.Param }
				 * 
				 * 
				 */
				public List<ExecutionTC.WF.Task.Step.Param> getParam() {
					// Created on first use like the task and step lists; the returned list is
					// live.
					if (param == null) {
						param = new ArrayList<ExecutionTC.WF.Task.Step.Param>();
					}
					return this.param;
				}

				/**
				 * Gets the value of the stepId Property
				 * 
				 */
				public int getStepId() {
					return stepId;
				}

				/**
				 * Sets the value of the stepId Property
				 * 
				 */
				public void setStepId(int value) {
					this.stepId = value;
				}

				/**
				 * Gets the value of the actionId Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getActionId() {
					return actionId;
				}

				/**
				 * Sets the value of the actionId Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setActionId(String value) {
					this.actionId = value;
				}

				/**
				 * Gets the value of the actionName Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getActionName() {
					return actionName;
				}

				/**
				 * Sets the value of the actionName Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setActionName(String value) {
					this.actionName = value;
				}

				/**
				 * Gets the value of the qClass Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getQClass() {
					return qClass;
				}

				/**
				 * Sets the value of the qClass Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setQClass(String value) {
					this.qClass = value;
				}

				/**
				 * Gets the value of the stepSeq Property
				 * 
				 */
				public int getStepSeq() {
					return stepSeq;
				}

				/**
				 * Sets the value of the stepSeq Property
				 * 
				 */
				public void setStepSeq(int value) {
					this.stepSeq = value;
				}

				// Reads the same field that setIsSkipped below writes; the getter and setter names
				// do not pair as bean accessors.
				public boolean getSkipped() {
					return isSkipped;
				}

				/**
				 * Sets the value of the isSkipped Property
				 * 
				 */
				public void setIsSkipped(boolean value) {
					this.isSkipped = value;
				}

				/**
				 * Gets the value of the objectId Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getObjectId() {
					return objectId;
				}

				/**
				 * Sets the value of the objectId Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setObjectId(String value) {
					this.objectId = value;
				}

				/**
				 * Gets the value of the objectName Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getObjectName() {
					return objectName;
				}

				/**
				 * Sets the value of the objectName Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setObjectName(String value) {
					this.objectName = value;
				}

				/**
				 * Gets the value of the objectTypeId Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getObjectTypeId() {
					return objectTypeId;
				}

				/**
				 * Sets the value of the objectTypeId Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setObjectTypeId(String value) {
					this.objectTypeId = value;
				}

				/**
				 * Gets the value of the parentID Property
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getParentID() {
					return parentID;
				}

				/**
				 * Sets the value of the parentID Property
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setParentID(String value) {
					this.parentID = value;
				}

				/**
				 * <p>
				 * Java class for anonymous complex type
				 * 
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "value" })
				public static class Param {

					// Element text content, e.g. <Param Name="x" ...>abc</Param> gives value
					// "abc"; the Data attribute is held separately.
					@XmlValue
					protected String value;
					@XmlAttribute(name = "Name", required = true)
					protected String name;
					// Primitive ints: ParamSeq and Parameterized read as 0 when the attribute is
					// missing.
					@XmlAttribute(name = "ParamSeq", required = true)
					protected int paramSeq;
					// Held as an int, not a boolean, so any integer in the attribute unmarshals as
					// is.
					@XmlAttribute(name = "Parameterized", required = true)
					protected int parameterized;
					@XmlAttribute(name = "Data", required = true)
					protected String data;
					// Boxed with no default: null when absent, unlike the task's column index,
					// which starts at 0.
					@XmlAttribute(name = "ColumnIndx")
					protected Integer columnIndx;

					/**
					 * Gets the value of the value property.
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getValue() {
						return value;
					}

					/**
					 * Sets the value of the value property.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setValue(String value) {
						this.value = value;
					}

					/**
					 * Gets the value of the name Property
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getName() {
						return name;
					}

					/**
					 * Sets the value of the name Property
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setName(String value) {
						this.name = value;
					}

					/**
					 * Gets the value of the paramSeq Property
					 * 
					 */
					public int getParamSeq() {
						return paramSeq;
					}

					/**
					 * Sets the value of the paramSeq Property
					 * 
					 */
					public void setParamSeq(int value) {
						this.paramSeq = value;
					}

					/**
					 * Gets the value of the parameterized Property
					 * 
					 */
					public int getParameterized() {
						return parameterized;
					}

					/**
					 * Sets the value of the parameterized Property
					 * 
					 */
					public void setParameterized(int value) {
						this.parameterized = value;
					}

					/**
					 * Gets the value of the data Property
					 * 
					 * @return possible object is {@link String }
					 * 
					 */
					public String getData() {
						return data;
					}

					/**
					 * Sets the value of the data Property
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 * 
					 */
					public void setData(String value) {
						this.data = value;
					}

					/**
					 * Gets the value of the columnIndx Property
					 * 
					 * @return possible object is {@link Integer }
					 * 
					 */
					public Integer getColumnIndx() {
						return columnIndx;
					}

					/**
					 * Sets the value of the columnIndx Property
					 * 
					 * @param value
					 *            allowed object is {@link Integer }
					 * 
					 */
					public void setColumnIndx(Integer value) {
						this.columnIndx = value;
					}

				}

			}

		}

	}

}
