/*
 * Sets the presenter on a VideoConferenceActivity: the injector is built around a provider, and
 * injectMembers asks that provider for a presenter and passes it to the static helper, which
 * writes it into the activity's presenter field. Call injectMembers before the activity uses its
 * presenter, since nothing else here fills that field.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoConferenceActivity_MembersInjector implements MembersInjector<VideoConferenceActivity> {
  private final Provider<VideoConferencePresenter> mConferencePresenterProvider;

  public VideoConferenceActivity_MembersInjector(
      Provider<VideoConferencePresenter> mConferencePresenterProvider) {
    this.mConferencePresenterProvider = mConferencePresenterProvider;
  }

  public static MembersInjector<VideoConferenceActivity> create(
      Provider<VideoConferencePresenter> mConferencePresenterProvider) {
    return new VideoConferenceActivity_MembersInjector(mConferencePresenterProvider);
  }

  @Override
  public final void injectMembers(VideoConferenceActivity instance) {
    // Calls get() once per injection, so each activity receives whatever instance the provider
    // returns at that moment.
    injectMConferencePresenter(instance, mConferencePresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity.mConferencePresenter")
  public static void injectMConferencePresenter(VideoConferenceActivity instance,
      VideoConferencePresenter mConferencePresenter) {
    instance.presenter = mConferencePresenter;
  }
}
