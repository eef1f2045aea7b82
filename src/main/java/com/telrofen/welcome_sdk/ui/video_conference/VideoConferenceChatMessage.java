package com.telrofen.welcome_sdk.ui.video_conference;

/** One message of the conference's chat; the role's ordinal is its row's view type. */
public class VideoConferenceChatMessage {

    public enum Role { INTERVIEWER, USER }

    public final Role role;
    public final String text;
    public final long timestamp;

    public VideoConferenceChatMessage(Role role, String text, long timestamp) {
        this.role = role;
        this.text = text;
        this.timestamp = timestamp;
    }
}
