// Stand-in for kr.co.namee.permissiongen (PermissionGen library, not served by a registry).
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 有权限被拒绝时调用的方法（无参数），由 PermissionGen 反射调用。 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
