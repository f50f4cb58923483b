/*
 * Presenter with no behavior, whose getModelInstance returns null, so it has no model.
 */
package com.dorreno.yuemian.base;

/**
 * 空Presenter
 */

public class EmptyPresenter extends BasePresenter<EmptyModel, EmptyView> {


  @Override
  public EmptyModel getModelInstance() {
    return null;
  }

}
