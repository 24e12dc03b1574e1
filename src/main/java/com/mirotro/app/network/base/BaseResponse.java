/*
 * Generic envelope that Gson fills from every server reply: a status code and message, a success
 * flag, a payload typed by the Data parameter, a server exception string and form-validation
 * errors. Each call in IServiceFactory names its own Data type, and AutoLogoutInterceptor parses
 * replies as BaseResponse<Object> to read only statusCode.
 */
package com.mirotro.app.network.base;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

@Keep
public class BaseResponse<Data> {

    @SerializedName("statusCode")
    public String statusCode;
    @SerializedName("statusMessage")
    public String statusMessage;
    //是否成功
    @SerializedName("success")
    public boolean success;
    //data字段
    @SerializedName("data")
    public Data data;
    //服务器异常信息
    @SerializedName("exception")
    public String exception;
    //表单验证错误信息
    public ValidateError[] validateErrors;

    /**
     * 表单验证错误类
     */
    public static class ValidateError{
        public String field;
        public String rejectedValue;
        public String defaultMessage;

        @Override
        public String toString() {
            return "ValidateError{" +
                    "field='" + field + '\'' +
                    ", rejectedValue='" + rejectedValue + '\'' +
                    ", defaultMessage='" + defaultMessage + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // success is left out of this text; Arrays.toString prints "null" when the reply had no
        // validateErrors.
        return "BaseResponse{" +
                "statusCode='" + statusCode + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                ", exception='" + exception + '\'' +
                ", validateErrors=" + Arrays.toString(validateErrors) +
                '}';
    }
}
