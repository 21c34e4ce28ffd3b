/*
 * Result callbacks for a location search: the parsed entity or an error message.
 */
package com.lorronia.weatherapp.model;

import com.lorronia.weatherapp.entity.SearchLocationEntity;

public interface ISearchLocationModel {
    void getSearchLocationSuccess(SearchLocationEntity searchLocationEntity);
    void getSearchLocationFail(String error_msg);
}
