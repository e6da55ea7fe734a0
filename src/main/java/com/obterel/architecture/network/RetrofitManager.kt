package com.obterel.architecture.network

import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.network.config.LocalCookieJar
import com.obterel.architecture.network.intercept.HeaderInterceptor
import com.obterel.architecture.network.intercept.TokenAuthenticator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitManager {
    private var mRetrofit: Retrofit? = null

    // 创建Gson解析类
    val gson: Gson = GsonBuilder().apply {
        //格式化json输出
        setPrettyPrinting()
        // Null fields are left out of serialized request bodies (Gson's default).
        setDateFormat("yyyy-MM-dd HH:mm:ss")
    }.create()

    /**
     * callTimeout caps the whole call at 10 seconds, including retries and authenticator passes.
     */
    private val mOkClient = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true) // 发生连接异常时进行重连
        .followRedirects(false) // 不进行重定向
        .cookieJar(LocalCookieJar()) // Cookie管理
        .addInterceptor(HeaderInterceptor()) // 全局参数加入
        .authenticator(TokenAuthenticator())
        // 35 = JSON | DEBUG 日志类型
        .addInterceptor(HttpLoggingInterceptor { LogUtils.log(35, "RetrofitManager", it) }
            .setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()

    /**
     * Must run before any getService call; rebuilds on each call and returns this so the call can
     * be chained. The system property tami.base.url points it at another server.
     */
    fun initRetrofit(): RetrofitManager {
        mRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("tami.base.url", "https://prod-api.example/"))
            .client(mOkClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return this
    }

    /**
     * Throws UninitializedPropertyAccessException while initRetrofit has not been called.
     */
    fun <T> getService(serviceClass: Class<T>): T {
        return (mRetrofit ?: throw UninitializedPropertyAccessException("Retrofit必须初始化")).create(
            serviceClass
        )
    }
}
