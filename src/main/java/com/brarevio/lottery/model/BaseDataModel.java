package com.brarevio.lottery.model;

import java.util.Map;

/**
 * status 0 = ok; addition carries refreshed tokens ("utk", "nutk") for Common.updateToken.
 */
public class BaseDataModel<T> {
    public int status;
    public T model;
    public String msg;
    public Map<String, String> addition;
}
