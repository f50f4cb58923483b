/*
 * Binds RealPersonAuthNormalActivity to the base presenter with a fresh EmptyModel and defines no
 * request methods of its own, so the class holds only a logger and the model factory.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.profile.view.normal.RealPersonAuthNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthNormalPresenter extends BasePresenter<EmptyModel, RealPersonAuthNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
}
