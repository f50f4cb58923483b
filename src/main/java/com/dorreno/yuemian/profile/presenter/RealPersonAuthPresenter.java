/*
 * Presenter for the real-person activity that defines no request methods and only supplies an
 * EmptyModel. Any behaviour beyond that comes from BasePresenter.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.profile.view.RealPersonAuthActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthPresenter extends BasePresenter<EmptyModel, RealPersonAuthActivity> {
    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel( this);
    }
}
