package com.torlavan.app.model;

import com.torlavan.app.util.AppUtils;

/**
 * Codes fall in two ranges, 1 to 11 and 101 to 107, with -1 kept for UNKNOWN.
 */
public enum DocumentStatus {

    UNKNOWN(-1),
    CREATED(1),
    DELETED(2),
    NOT_FOUND(3),
    IN_CITY(4),
    MOVING(5),
    CAME_TO_CITY(6),
    AT_DEPARTMENT_A(7),
    AT_DEPARTMENT_B(8),
    RECEIVED(9),
    RECEIVED_MONEY_WAITING(10),
    RECEIVED_MONEY_ISSUED(11),

    IN_TRANSIT(101), // В пути
    DECLINED_A(102),
    DECLINED_B(103),
    CHANGED_ADDRESS(104), // Изменился адрес
    STOP_STORAGE(105), // Прекратилось хранение
    RECEIVED_AND_TTN_CREATED(106), // приход, создан ТТН
    FEE_FOR_STORAGE(107); // плата за хранение

    public int code;

    DocumentStatus(int code) {
        this.code = code;
    }

    /**
     * This is a linear scan over values(). Codes must stay unique because the first match wins.
     * Any unlisted code, such as 0 or 12, yields UNKNOWN.
     */
    public static DocumentStatus getStatus(int statusId) {
        for (final DocumentStatus state : values()) {
            if (state.code == statusId) {
                return state;
            }
        }
        return UNKNOWN;
    }

    /**
     * The result depends on AppUtils.parseIntOrZero. Any converted value outside the listed codes
     * gives UNKNOWN.
     */
    public static DocumentStatus getStatus(String statusId) {
        return getStatus(AppUtils.parseIntOrZero(statusId));
    }

}
