/*
 * Empty class with no members.
 */
package cn.galvizo.sky.libs.device;

public class PlaceholderHolder {
}
