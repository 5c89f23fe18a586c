/*
 * Gives subclasses Serializable with one fixed serialVersionUID.
 */
package com.branotor.pig020.entity;

import java.io.Serializable;

/**
 *最基本的实体类
 *
 */
public class BABaseVo implements Serializable {
	private static final long serialVersionUID = -2579386368620865598L;
}
