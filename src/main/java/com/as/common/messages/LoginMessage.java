/*
 * Carries one login attempt from client to server: the login name and password, whether it is an
 * automatic login, the client type and the device id, each with a getter and a setter.
 */
package com.as.common.messages;

import java.io.Serializable;

/**
 * The login request: the credentials and device a client logs in with.
 */
public class LoginMessage implements Serializable {

    /**
     * Fixed so that a serialized message still reads after the class is rebuilt, as long as its
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String loginName;
    private String password;
    /**
     * False unless the client marks the login as automatic.
     */
    private boolean autoLogin;
    private Object clientType;
    private String deviceId;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public Object getClientType() {
        return clientType;
    }

    public void setClientType(Object clientType) {
        this.clientType = clientType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
