package com.ralnoren.library.utlis;

import io.reactivex.ObservableTransformer;

public class RxUtils {

    private RxUtils() {
    }

    /**
     * Work (the request) runs on io(), results arrive on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableMainTransformer<>();
    }
}
