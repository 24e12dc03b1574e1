/*
 * Turns a Throwable from a network call into a Chinese message for the user. parserError checks
 * the exception against timeout, connect, unknown-host, Gson and Retrofit HTTP types in turn, and
 * for an HttpException getHttpError maps its status code to a fixed text. Any other exception,
 * including null (for which instanceof is false), yields the unknown-error text.
 */
package com.mirotro.app.http.excption;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * <pre>
 *     desc   : 网络异常封装类
 * </pre>
 */
public class MacropusException {

    /**
     * Only these nine status codes get a specific message; every other code falls to the default
     * branch.
     */
    private static final int HTTP_CODE_400 = 400;
    private static final int HTTP_CODE_401 = 401;
    private static final int HTTP_CODE_403 = 403;
    private static final int HTTP_CODE_404 = 404;
    private static final int HTTP_CODE_405 = 405;
    private static final int HTTP_CODE_406 = 406;
    private static final int HTTP_CODE_407 = 407;
    private static final int HTTP_CODE_412 = 412;
    private static final int HTTP_CODE_500 = 500;

    public static final String ERROR_GSON_PARSER_ERROR_EXCEPTION = "解析异常";
    public static final String ERROR_SOCKET_TIMEOUT_EXCEPTION = "网络链接超时，请检查您的网络状态，稍后重试！";
    public static final String ERROR_CONNECT_EXCEPTION = "网络链接异常，请检查您的网络状态";
    public static final String ERROR_UNKNOWN_HOST_EXCEPTION = "网络异常，请检查您的网络状态";
    public static final String ERROR_UNKNOWN = "未知错误";


    public static String parserError(Throwable e) {
        if (e instanceof SocketTimeoutException) {//请求超时
            return ERROR_SOCKET_TIMEOUT_EXCEPTION;
        } else if (e instanceof ConnectException) {//网络链接异常
            return ERROR_CONNECT_EXCEPTION;
        } else if (e instanceof UnknownHostException) {//网络异常
            return ERROR_UNKNOWN_HOST_EXCEPTION;
        } else if (e instanceof JsonIOException || e instanceof JsonSyntaxException) {//解析异常
            return ERROR_GSON_PARSER_ERROR_EXCEPTION;
        } else if (e instanceof HttpException) {     //HTTP错误
            HttpException httpException = (HttpException) e;
            return getHttpError(httpException);
        } else {
            return ERROR_UNKNOWN;
        }
    }

    private static String getHttpError(HttpException httpException) {
        String msg = "";
        int code = httpException.code();
        switch (code) {
            case HTTP_CODE_400: //请求出错
                msg = "请求出错";
                break;
            case HTTP_CODE_401: //未经授权
                msg = "未经授权";
                break;
            case HTTP_CODE_403: //禁止访问
                msg = "禁止访问";
                break;
            case HTTP_CODE_404: //找不到路径
                msg = "找不到路径";
                break;
            case HTTP_CODE_405: //不允许此方法
                msg = "不允许此方法";
                break;
            case HTTP_CODE_406: //不可接受
                msg = "不可接受";
                break;
            case HTTP_CODE_407: //需要代理身份验证
                msg = "需要代理身份验证";
                break;
            case HTTP_CODE_412: //前提条件失败
                msg = "前提条件失败";
                break;
            case HTTP_CODE_500: //服务器的内部错误
                msg = "服务器的内部错误";
                break;
            // Codes without a case, such as 402, 502 or 503, get the same unknown-error text that
            // parserError returns for unmatched exceptions.
            default:
                msg = "未知错误";
                break;
        }
        return msg;
    }

}
