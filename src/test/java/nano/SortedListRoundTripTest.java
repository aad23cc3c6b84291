package nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/** A SortedList request made by the app's builder reads back through the app's response classes. */
public class SortedListRoundTripTest {
    @Test
    public void requestWrappedInBaseResponseReadsBackFieldForField() throws Exception {
        SortedListRequest.SortedList_Request.ClassTypeList.ClassType type =
                new SortedListRequest.SortedList_Request.ClassTypeList.ClassType().setExchange(1).setCategory(0x7fffffffffL);
        SortedListRequest.SortedList_Request request = new SortRequestBuilder()
                .setClassType(new SortedListRequest.SortedList_Request.ClassTypeList.ClassType[]{type})
                .setFieldIds(new int[]{1, 0, 84, 85, -1, -3, 107})
                .setSortOptions(85, false).setBeginPosition(20).setLimitSize(8).create();

        SortedListResponse.SortedList_Response response = new SortedListResponse.SortedList_Response();
        response.requestParams = request;
        SortedListResponse.SortedList_Response.ValueData row = new SortedListResponse.SortedList_Response.ValueData();
        row.fieldValue = new String[]{"600000", "10.52", "-0.3"};
        response.valueList = new SortedListResponse.SortedList_Response.ValueData[]{row};
        response.setTotalSize(4321);

        BaseResponse.Base_Response base = new BaseResponse.Base_Response();
        base.result = new BaseResponse.Base_Response.Result().setCode(0);
        base.detail = new Any();
        // Any carries the response only as bytes, so the read side needs two parses: first
        // Base_Response, then detail.
        base.detail.value = MessageNano.toByteArray(response);

        BaseResponse.Base_Response back = BaseResponse.Base_Response.parseFrom(MessageNano.toByteArray(base));
        assertEquals(0, back.result.getCode());
        SortedListResponse.SortedList_Response read = SortedListResponse.SortedList_Response.parseFrom(back.detail.getValue());
        SortedListRequest.SortedList_Request params = read.requestParams;
        // The builder filed the class types under system, not group.
        assertTrue(params.hasSystem());
        assertFalse(params.hasGroup());
        assertEquals(1, params.getSystem().exchangeCategory[0].getExchange());
        assertEquals(0x7fffffffffL, params.getSystem().exchangeCategory[0].getCategory());
        assertArrayEquals(new int[]{1, 0, 84, 85, -1, -3, 107}, params.fieldsId);
        assertEquals(85, params.sortOption.getSortField());
        // This checks that ascending = false was written explicitly rather than left unset.
        assertTrue(params.sortOption.hasSortAsce());
        assertFalse(params.sortOption.getSortAsce());
        assertEquals(20, params.getBeginPosition());
        assertEquals(8, params.getLimitSize());
        assertEquals(4321, read.getTotalSize());
        assertArrayEquals(row.fieldValue, read.valueList[0].fieldValue);
    }
}
