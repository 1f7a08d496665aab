/*
 * Hands out cached Retrofit-generated implementations of BaseHttpService, one for each backend
 * flavor. Each flavor is built through its own HttpClient* singleton and base address. Every
 * public provide* method passes BaseHttpService.class to a private helper that checks that
 * helper's own static map. Only on a miss does it build the service under a lock and store it, so
 * repeated calls return the same object. All helpers lock on the same Class object, so first-time
 * creation is serialized across every flavor.
 */
package com.belvaren.cloud.linfen.net;

import com.belvaren.cloud.linfen.api.BaseHttpService;

import java.util.HashMap;
import java.util.Map;

public class Factory {
    /**
     * One cache per flavor, keyed by interface class. Each map is written only by its matching
     * helper, so the same interface class yields a distinct service object per flavor.
     */
    private static Map<Class, Object> sMService = new HashMap<>();
    private static Map<Class, Object> sMService2 = new HashMap<>();
    private static Map<Class, Object> sMService3 = new HashMap<>();
    private static Map<Class, Object> sMService4 = new HashMap<>();
    private static Map<Class, Object> sMService5 = new HashMap<>();
    private static Map<Class, Object> sMServiceJava = new HashMap<>();
    private static Map<Class, Object> sMServiceFormData = new HashMap<>();
    private static Map<Class, Object> sMServiceNew = new HashMap<>();

    public static BaseHttpService provideHttpService(){
        return providesService(BaseHttpService.class);
    }

    public static BaseHttpService provideHttpService_Java(){
        return providesServiceJava(BaseHttpService.class);
    }

    public static BaseHttpService provideHttpServiceFormData(){
        return providesServiceFormData(BaseHttpService.class);
    }

    /**
     * Double-checked lookup: the unlocked get serves the common case, and the second get inside
     * the lock stops two threads that both missed from each building and storing a service. The
     * unchecked cast returns whatever was stored for tClass.
     */
    private static <T> T providesService(Class tClass) {
        Object o = sMService.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMService.get(tClass);
            //避免重复创建
            if (null == o) {
                // The service comes from HttpClient's shared Retrofit instance, so that client's
                // Gson converter, RxJava call adapter and OkHttp settings apply to it.
                o = HttpClient.getIns("http://app.news-portal.example/jhxtapi/").createService(tClass);
                sMService.put(tClass, o);
            }
        }
        return (T) o;
    }
    /**
     * Backed by HttpClientJAVA, which uses Gson conversion and the standard client from
     * OKHttpHelper.create.
     */
    private static <T> T providesServiceJava(Class tClass) {
        Object o = sMServiceJava.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMServiceJava.get(tClass);
            //避免重复创建
            if (null == o) {
                o = HttpClientJAVA.getIns("http://javaapi.news-portal.example/").createService(tClass);
                sMServiceJava.put(tClass, o);
            }
        }
        return (T) o;
    }

    private static <T> T providesServiceFormData(Class tClass) {
        Object o = sMServiceFormData.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMServiceFormData.get(tClass);
            //避免重复创建
            if (null == o) {
                // HttpClientFormData's OkHttp client also runs FormDataHeaderParamsInterceptor on
                // every network request.
                o = HttpClientFormData.getIns("http://app.news-portal.example/jhxtapi/").createService(tClass);
                sMServiceFormData.put(tClass, o);
            }
        }
        return (T) o;
    }

    public static BaseHttpService provideHttpServiceNew(){
        return providesServiceNew(BaseHttpService.class);
    }
    private static <T> T providesServiceNew(Class tClass) {
        Object o = sMServiceNew.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMServiceNew.get(tClass);
            //避免重复创建
            if (null == o) {
                // HttpClientNew converts bodies with the scalars converter instead of Gson, so
                // this service's methods exchange plain strings and primitives.
                o = HttpClientNew.getIns("http://javaapi.news-portal.example/").createService(tClass);
                sMServiceNew.put(tClass, o);
            }
        }
        return (T) o;
    }

    public static BaseHttpService provideHttpService2(){
        return providesService2(BaseHttpService.class);
    }
    private static <T> T providesService2(Class tClass) {
        Object o = sMService2.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMService2.get(tClass);
            //避免重复创建
            if (null == o) {
                // HttpClient2 builds this service, and it is cached apart from the other flavors.
                o = HttpClient2.getIns("http://www.sojson.com/").createService(tClass);
                sMService2.put(tClass, o);
            }
        }
        return (T) o;
    }

    public static BaseHttpService provideHttpService3(){
        return providesService3(BaseHttpService.class);
    }
    private static <T> T providesService3(Class tClass) {
        Object o = sMService3.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMService3.get(tClass);
            //避免重复创建
            if (null == o) {
                o = HttpClient3.getIns("http://192.168.0.119/zhoukou/api/").createService(tClass);
                sMService3.put(tClass, o);
            }
        }
        return (T) o;
    }

    public static BaseHttpService provideHttpService4(){
        return providesService4(BaseHttpService.class);
    }
    private static <T> T providesService4(Class tClass) {
        Object o = sMService4.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMService4.get(tClass);
            //避免重复创建
            if (null == o) {
                // Stored in sMService4, separate from the HttpClient3-built service cached by
                // providesService3.
                o = HttpClient3.getIns("http://wz.news-portal.example/").createService(tClass);
                sMService4.put(tClass, o);
            }
        }
        return (T) o;
    }

    public static BaseHttpService provideHttpService5(){
        return providesService5(BaseHttpService.class);
    }
    private static <T> T providesService5(Class tClass) {
        Object o = sMService5.get(tClass);
        if (null != o) return (T) o;

        synchronized (tClass) {
            o = sMService5.get(tClass);
            //避免重复创建
            if (null == o) {
                // Built through HttpClient5. Like the others, this service is created at most once
                // per interface class and kept for the life of the process.
                o = HttpClient5.getIns("http://api.partner-link.example/").createService(tClass);
                sMService5.put(tClass, o);
            }
        }
        return (T) o;
    }
}
