/*
 * Model with no behavior beyond storing its presenter through BaseModel.
 */
package com.dorreno.yuemian.base;

/**
 * 空Model 对应EmptyPresenter
 */

public class EmptyModel extends BaseModel {
  public EmptyModel(BasePresenter p) {
    super(p);
  }
}
