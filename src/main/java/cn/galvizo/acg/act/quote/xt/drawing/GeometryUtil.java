/*
 * Line and point arithmetic for the chart drawing tools. It covers slope and intercept lookups on
 * a line through two points, point-in-quadrilateral tests, distances and the cosine of an angle.
 * Every method is static and stateless, and degenerate lines are reported as NaN or handled by a
 * separate branch instead of throwing.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

public class GeometryUtil {
    /**
     * Holds the difference from a first point to a second point. The constructor stores only the
     * offset, not either endpoint.
     */
    public static class Vector2D {
        public float dx;
        public float dy;


        public Vector2D(float x1, float y1, float x2, float y2) {
            this.dx = x2 - x1;
            this.dy = y2 - y1;
        }
    }

    /**
     * 求直线的斜率
     *
     */
    public static double slope(double x1, double y1, double x2, double y2) {
        // A vertical line has no finite slope, so NaN is returned instead of dividing by zero. For
        // example, (0,0) to (2,4) gives 4/2 = 2.
        if(x2 == x1) return Double.NaN;
        return (y2-y1)/(x2-x1);
    }

    private static double yIntercept(double x1, double y1, double x2, double y2) {
        double m = slope(x1,y1,x2,y2);
        // NaN from slope marks a vertical line, which never crosses the y axis.
        if(Double.isNaN(m)) return Double.NaN;
        return y1-m*x1;
    }

    public static double xForY(double x1, double y1, double x2, double y2, double y) {
        double n = yIntercept(x1,y1,x2,y2);
        // On a vertical line every y maps to the same x, so x1 is the answer.
        if(Double.isNaN(n)) return x1;
        double m = slope(x1,y1,x2,y2);
        // A horizontal line meets a given y either nowhere or everywhere, so no single x exists.
        if(m == 0) return Double.NaN;
        return (y - n)/m;
    }

    public static double yForX(double x1, double y1, double x2, double y2, double x) {
        double yi = yIntercept(x1,y1,x2,y2);
        // A vertical line has no single y for a given x.
        if(Double.isNaN(yi)) return Double.NaN;
        double m = slope(x1,y1,x2,y2);
        return m * x + yi;
    }

    /**
     * 已知斜率和截距，求 y 对应的 x
     */
    public static double xForYBySlope(double slope, double intercept, double y) {
        // A zero slope yields an infinite or NaN result, because nothing here guards against it.
        return (y - intercept) / slope;
    }

    /**
     * 已知斜率和截距，求 x 对应的 y
     */
    public static double yForXBySlope(double slope, double intercept, double x) {
        return slope * x + intercept;
    }

    /**
     * 判断点是否在四边形内（各边叉积同号）
     */
    public static boolean isInsideQuad(float x, float y, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Each k is the cross product of an edge with the vector from that edge's start to the
        // point. The vertices must be given in order around the quad. For the square
        // (0,0),(1,0),(1,1),(0,1) and the point (0.5,0.5), all four k equal 0.5, so the point is
        // inside.
        float k1 = (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1);
        float k2 = (x3 - x2) * (y - y2) - (y3 - y2) * (x - x2);
        float k3 = (x4 - x3) * (y - y3) - (y4 - y3) * (x - x3);
        float k4 = (x1 - x4) * (y - y4) - (y1 - y4) * (x - x4);
        // Both sign cases are accepted, so either winding order works. A zero k puts a point lying
        // on an edge inside.
        if (k1 >= 0 && k2 >= 0 && k3 >= 0 && k4 >= 0
                || k1 <= 0 && k2 <= 0 && k3 <= 0 && k4 <= 0) {
            return true;
        }
        return false;
    }

    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }


    public static double cosAngle(float cx, float cy, float sx1, float sy1, float sx2, float sy2) {
        Vector2D v1 = new Vector2D(cx,cy,sx1,sy1);
        Vector2D v2 = new Vector2D(cx,cy,sx2,sy2);
        double v1v2 = v1.dx * v2.dx + v1.dy * v2.dy;
        double v1Len = Math.sqrt(v1.dx * v1.dx + v1.dy * v1.dy);
        double v2Len = Math.sqrt(v2.dx * v2.dx + v2.dy * v2.dy);
        // If either point coincides with the center, its vector length is 0 and the result is NaN.
        return v1v2/(v1Len*v2Len);
    }

    /**
     * 点 (x, y) 到两点确定的直线的距离
     */
    public static double distanceToLine(float x, float y, float sx1, float sy1, float sx2, float sy2) {

        // A near-vertical line is treated as x = midpoint of the two x values, and the distance
        // becomes a horizontal gap.
        if (Math.abs(sx1 - sx2) < 0.0001) {
            return Math.abs(x - (sx1 + sx2) / 2.f);
        }

        // Otherwise the line is written as kx - y + C = 0. For (0,0) to (1,1), k = 1 and C = 0, so
        // the point (1,0) lies |1|/sqrt(2) ≈ 0.707 away.
        float k = (sy2 - sy1) / (sx2 - sx1);
        float A = k;
        float B = -1;
        float C = sy2 - k * sx2;

        return Math.abs(A * x + B * y + C) / Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2));
    }

}
