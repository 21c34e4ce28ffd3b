/*
 * ORMLite entity for the calculator history table: each saved calculation is one row holding its
 * date, input and result as text.
 */
package com.lorronia.weatherapp.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One calculator history row: the date (yyyy-MM-dd), the expression as shown and its result.
 */
@DatabaseTable(tableName = "CalculatorHistory")
public class CalculatorHistoryEntity {

    /**
     * CalculatorHistoryDao orders by this column name.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * yyyy-MM-dd is fixed width, so sorting these strings as text also sorts them by date.
     */
    @DatabaseField(columnName = "date")
    private String date;

    @DatabaseField(columnName = "input")
    private String input;

    /**
     * The result is kept as text, exactly as shown, not as a number.
     */
    @DatabaseField(columnName = "result")
    private String result;

    /**
     * ORMLite builds rows through this constructor. id stays 0 until create fills in the generated
     * value.
     */
    public CalculatorHistoryEntity() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Renders as id:input=result, e.g. 3:1+2=3.
        return id + ":" + input + "=" + result;
    }
}
