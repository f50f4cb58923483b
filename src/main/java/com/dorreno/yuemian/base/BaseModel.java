/*
 * Stores the presenter passed in as a public field for model subclasses.
 */
package com.dorreno.yuemian.base;

public
class BaseModel<P extends BasePresenter> {

  public P mPresenter;

  public BaseModel(P p) {
    mPresenter=p;
  }
}
