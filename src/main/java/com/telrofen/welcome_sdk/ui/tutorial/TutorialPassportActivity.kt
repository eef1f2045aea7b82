package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialPassportAdapter
import javax.inject.Inject

// The tutorial shown before the passport is captured, its pages in a pager; its presenter is the front tutorial's.
class TutorialPassportActivity : BaseActivity(), TutorialContract.View {

    @Inject
    lateinit var mPresenter: TutorialFrontPresenter

    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL
    override val module: Modules = Modules.TUTORIAL_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_tutorial)
        findViewById<ViewPager>(R.id.pager)!!.adapter = TutorialPassportAdapter(supportFragmentManager)
        DaggerTutorialComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
