/*
 * CountActivity wires a BasePresenter by hand in createPresenter: it sets the view and a
 * CountModel and registers both as observers of the activity's lifecycle. The flags set in
 * initView and loadData record what existed at those calls, namely the content view and the
 * presenter. The test runs setup and then the full teardown. It checks that the presenter has
 * dropped its view and model and that the model's release ran.
 */
package com.selnovel.common.mvp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.callera.tvthumb.StandIn;
import com.domoko.thumb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The MVP trio. Nothing in the app extends MVPActivity, so the host starts the smallest
 * screen on it: a presenter over a model, both following the screen's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class MVPActivityTest {

    public static class CountModel extends BaseModel {
        /**
         * Only release sets this flag, so the test can still see the release after the presenter
         * has cleared its own reference to the model.
         */
        boolean released;

        @Override
        public void release() {
            released = true;
        }
    }

    public static class CountActivity extends MVPActivity<BasePresenter<CountModel, CountActivity>> {
        boolean contentAtInitView;
        boolean presenterAtLoadData;

        @Override
        public int getLayoutId() {
            // Any layout holding tv_device would do here, because initView only checks that the
            // content view is already in place.
            return R.layout.activity_changhong_login;
        }

        @Override
        public BasePresenter<CountModel, CountActivity> createPresenter() {
            BasePresenter<CountModel, CountActivity> presenter = new BasePresenter<>();
            presenter.view = this;
            presenter.model = new CountModel();
            // Both observers are registered because, on destroy, the test expects the presenter to
            // clear its fields and the model's release to run.
            getLifecycle().addObserver(presenter);
            getLifecycle().addObserver(presenter.model);
            return presenter;
        }

        @Override
        public void initView() {
            contentAtInitView = findViewById(R.id.tv_device) != null;
        }

        @Override
        public void loadData() {
            presenterAtLoadData = presenter != null;
        }
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void presenterAndModelLiveAsLongAsTheScreen() {
        ActivityController<CountActivity> controller = Robolectric.buildActivity(CountActivity.class).setup();
        CountActivity activity = controller.get();
        assertTrue(activity.contentAtInitView);
        assertTrue(activity.presenterAtLoadData);
        assertSame(activity, activity.context);
        BasePresenter<CountModel, CountActivity> presenter = activity.presenter;
        CountModel model = presenter.model;
        assertNotNull(model);

        controller.pause().stop().destroy();
        assertNull(presenter.view);
        assertNull(presenter.model);
        assertTrue(model.released);
    }
}
