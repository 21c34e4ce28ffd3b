/*
 * Turns an OkHttp response body into T for the okhttp-utils Callback. T is read from the
 * subclass's generic superclass; String bodies are returned as they are, and any other type is
 * handed to the injected IGenericsSerializator.
 */
package com.lorronia.weatherapp.utils;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
	IGenericsSerializator mGenericsSerializator;
	public GenericsCallback(IGenericsSerializator serializator) {
		mGenericsSerializator = serializator;
	}
	@Override
	public T parseNetworkResponse(Response response, int id) throws IOException {
		String body = response.body().string();
		// Requires the concrete class to extend GenericsCallback directly with an actual class as
		// the type argument, as in new GenericsCallback<Foo>(s){...}; otherwise one of the casts
		// fails with ClassCastException.
		Class<T> entityClass = (Class<T>) ((ParameterizedType) (this.getClass()
				.getGenericSuperclass())).getActualTypeArguments()[0];
		if (entityClass == String.class) {
			return (T) body;
		}
		return mGenericsSerializator.transform(body, entityClass);
	}
}
