/*
 * Base for presenters that pair one use case with one response bean type and report results to a
 * view. The constructor creates the use case and a shared subscriber. That subscriber sorts each
 * completed response by status into success, query or failed. It turns network errors into a
 * hidden loading indicator, a poor-network message and the error() hook. Subclasses supply the use
 * case, the bean class and success().
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.usecase.inters.BaseSubscriber;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import java.util.Map;

public abstract class BasePresenter<T extends UseCase, P extends BaseBean> {

    protected BaseActivity mContext;
    /**
     * Null until setInterf is called. Every callback that reaches the view dereferences it, so
     * setInterf must be called before responses arrive.
     */
    protected IView view;
    protected T useCase;
    protected Subscriber subscriber;

    protected abstract void success(P p);

    protected void query(P p) {
    }

    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
    }

    protected void error() {
    }

    protected void netError() {
    }

    protected abstract Class<?> getGenericsClass();

    protected String getSuccessCode() {
        return "0";
    }

    protected String getQueryCode() {return "R";}

    protected abstract T getUseCase();

    public interface IView {
        void showInfo(Map<String, Object> map);
        void showInfo(Map<String, Object> map, RequestIndex index);
    }

    public BasePresenter(BaseActivity context) {
        // mContext is set before getUseCase() runs because subclass factories pass it to their use
        // case constructors.
        mContext = context;
        useCase = getUseCase();
        subscriber = new Subscriber();
    }

    public void setInterf(IView view) {
        this.view = view;
    }

    protected class Subscriber extends BaseSubscriber<P> {
        @Override
        public void onCompleted(P p) {
            // For example, status "0" calls success and "R" calls query. Any other status calls
            // failed with the html text if present, otherwise message, otherwise msg.
            if (p.getStatus().equals(getSuccessCode())) {
                success(p);
            } else if (p.getStatus().equals(getQueryCode())) {
                query(p);
            } else if (p.getMessage() == (null)) {
                if (p.getHtml() == (null)) {
                    failed(p.getMsg());
                } else {
                    failed(p.getHtml());
                }
            } else {
                if (p.getHtml() == (null)) {
                    failed(p.getMessage());
                } else {
                    failed(p.getHtml());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("error = " + e.toString());
            mContext.hideLoading();
            mContext.showError(mContext.getString(R.string.poor_network));
            error();
        }

        @Override
        public Class<?> getType() {
            return getGenericsClass();
        }

    }
}
