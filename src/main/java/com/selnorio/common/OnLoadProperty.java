/*
 * Pairs a property with its value; the property is set once by the constructor, while the value
 * can be replaced.
 */
package com.selnorio.common;

import java.io.Serializable;

public class OnLoadProperty implements Serializable {
	/**
	 * Public, so it can also be written directly.
	 */
	public Object propertyValue;
	private Object property;
	
	public OnLoadProperty(Object property,Object propertyValue) {
		this.property = property;
		this.propertyValue = propertyValue;
	}
	public Object getProperty() {
		return property;
	}
	public Object getPropertyValue() {
		return propertyValue;
	}	
	public void setPropertyValue(Object propertyValue) {
		this.propertyValue = propertyValue;
	}	
}
