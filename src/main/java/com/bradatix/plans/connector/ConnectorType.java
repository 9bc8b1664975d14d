package com.bradatix.plans.connector;

import com.bradatix.mod.enums.IEnum;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Codes and text values are looked up through the static maps, which are filled once when the
 * class loads.
 */
public enum ConnectorType implements IEnum {
    PLUG(0, "plug"), 
    SOCKET(1, "socket"), 
    PLUG_SOCKET(2, "plug-socket"), 
    RESTRICTED_PLUG(3, "restricted plug"), 
    RESTRICTED_SOCKET(4, "restricted socket"), 
    RESTRICTED_PLUG_SOCKET(5, "restricted plug-socket");

    private static final Map<Integer, IEnum> codes = new HashMap<>();
    private static final Map<String, IEnum> values = new HashMap<>();

    static {
        // This runs after every constant is constructed, so each one is keyed by its starting code
        // and value.
        for (ConnectorType x : EnumSet.allOf(ConnectorType.class)) {
            codes.put(x.getCode(), x);
            values.put(x.getValue(), x);
        }
    }

    private Integer code;
    private String value;

    private ConnectorType(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public void setCode(Integer code) {
        this.code = code;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns null for a code no constant had at load time.
     */
    public static ConnectorType getByCode(Integer code) {
        return (ConnectorType) codes.get(code);
    }

    public static ConnectorType getByValue(String value) {
        return (ConnectorType) values.get(value);
    }

    @Override
    public Map<Integer, IEnum> getCodes() {
        return codes;
    }

    @Override
    public Map<String, IEnum> getValues() {
        return values;
    }

    /**
     * Determine whether the calling type matches the given type.
     * A match is where the two connector types can be connected via plug and socket across two blocks.
     * @param type - the given type to match against this connector type. i.e. are they a match set.
     * @return - boolean whether they can connect (match). not that they form a ready to connect pair.
     */
    public boolean isMatch(ConnectorType type) {
        // match against plug-socket of either
        if (this == ConnectorType.PLUG_SOCKET || type == ConnectorType.PLUG_SOCKET) {
            return true;
        }
        // match plug x socket
        if ((this == ConnectorType.PLUG || this == ConnectorType.RESTRICTED_PLUG) && type == ConnectorType.SOCKET) {
            return true;   
        }
        if (this == ConnectorType.SOCKET && (type == ConnectorType.PLUG || type == ConnectorType.RESTRICTED_PLUG)) {
            return true;
        }
        // match restricted-plugsocket to all restricted types
        if ((this == ConnectorType.RESTRICTED_PLUG_SOCKET) &&
                (type == ConnectorType.RESTRICTED_PLUG_SOCKET || type == ConnectorType.RESTRICTED_PLUG || type == ConnectorType.RESTRICTED_SOCKET)) {
            return true;
        }
        // match all restricted types to restricted-plugsocket 
        if ((this == ConnectorType.RESTRICTED_PLUG_SOCKET || this == ConnectorType.RESTRICTED_PLUG || this == ConnectorType.RESTRICTED_SOCKET) &&
                (type == ConnectorType.RESTRICTED_PLUG_SOCKET)) {
            return true;
        }
        if (this == ConnectorType.RESTRICTED_PLUG && type == ConnectorType.RESTRICTED_SOCKET) {
            return true;
        }
        if (this == ConnectorType.RESTRICTED_SOCKET && type == ConnectorType.RESTRICTED_PLUG) {
            return true;
        }
     
        return false;
    }
}
