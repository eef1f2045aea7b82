package proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The label of an installed app.
 */
public final class AppInfoMessage extends GeneratedMessageLite<AppInfoMessage, AppInfoMessageBuilder>
        implements MessageLiteOrBuilder{
    
    private static final AppInfoMessage DEFAULT_INSTANCE = new AppInfoMessage();
    public static final int APP_INFO_FIELD_NUMBER = 1;
    private String appInfo_ = "";
    private static volatile Parser PARSER;
    
    public static AppInfoMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    
    public static AppInfoMessage parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public String getAppInfo() {
        return appInfo_;
    }
    static void setAppInfo(AppInfoMessage message, String value) {
        message.appInfo_ = value;
    }
    static AppInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppInfoMessage();
            }
            case NEW_BUILDER: {
                return new AppInfoMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"appInfo_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if(parser == null) {
                    Class lockClass = AppInfoMessage.class;
                    synchronized(lockClass) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    static {
        GeneratedMessageLite.registerDefaultInstance(AppInfoMessage.class, DEFAULT_INSTANCE);
    }
}
