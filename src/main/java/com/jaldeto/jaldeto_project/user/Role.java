/*
 * Four fixed role constants; ordinal values follow this declaration order.
 */
package com.jaldeto.jaldeto_project.user;

public enum Role {
        ADMIN,
        USER,
        CLIENT,
        VENDOR
}
