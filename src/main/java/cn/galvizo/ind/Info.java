/*
 * Empty package-private class with no fields, methods or behavior.
 */
package cn.galvizo.ind;

class Info {
}
