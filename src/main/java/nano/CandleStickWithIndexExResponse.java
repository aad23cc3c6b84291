/*
 * Defines a protobuf nano response message and its nested IndLine message. The response holds an
 * optional request sub-message, repeated candlestick, HisShares and FHSP records, and a
 * string-keyed map of IndLine values. IndLine holds repeated line values, an optional overlay flag
 * and repeated line colours. Both classes share one cycle: clear() resets the defaults, and
 * computeSerializedSize() and writeTo() walk the fields in ascending field-number order under
 * matching null and empty checks, so the predicted size equals the bytes written. mergeFrom()
 * reads tags until end of input, appending to repeated fields and merging into existing
 * sub-messages.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface CandleStickWithIndexExResponse {
  /**
   * Field numbers are requestParams 1, kLines 2, indexDatas 3, hisshares 4 and fhsp 5, and writeTo
   * and computeSerializedSize must keep these numbers and this order in step.
   */
  final class CandleStickWithIndexEx_Response extends MessageNano {
    /**
     * A lazily created zero-length array shared by every caller; volatile lets the double-checked
     * initialisation in emptyArray publish it safely across threads.
     */
    private static volatile CandleStickWithIndexEx_Response[] _emptyArray;
    public CandleStickResponse.CandleStick_Response.FHSP[] fhsp;
    public CandleStickResponse.CandleStick_Response.HisShares[] hisshares;
    /**
     * Null until assigned or until mergeFrom reads the first field-3 entry, at which point the map
     * is created through the map factory.
     */
    public Map<String, IndLine> indexDatas;
    public CandleStickResponse.CandleStick_Response.CandleStick[] kLines;
    public CandleStickWithIndexRequest.CandleStickWithIndex_Request requestParams;
    
    /**
     * Delegates to clear, so a new instance starts with empty arrays, a null sub-message and a
     * null map.
     */
    public CandleStickWithIndexEx_Response() {
      this.clear();
    }
    
    /**
     * The first check skips the lock once the array exists, and the second check inside the lock
     * stops two racing threads from each creating one.
     */
    public static CandleStickWithIndexEx_Response[] emptyArray() {
      if(_emptyArray == null) {
        synchronized(InternalNano.LAZY_INIT_LOCK) {
          if(_emptyArray == null) {
            _emptyArray = new CandleStickWithIndexEx_Response[0];
          }
        }
      }
      
      return _emptyArray;
    }
    
    /**
     * Parses the whole byte array into a fresh instance, and malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static CandleStickWithIndexEx_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CandleStickWithIndexEx_Response(), data);
    }
    
    public static CandleStickWithIndexEx_Response parseFrom(CodedInputByteBufferNano buffer) throws IOException {
      return (new CandleStickWithIndexEx_Response()).mergeFrom(buffer);
    }
    
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class contribution. Each branch below mirrors a branch of writeTo, so
      // a change to one must be made to the other or the cached size will disagree with the
      // output.
      int size = super.computeSerializedSize();
      if(this.requestParams != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParams);
      }
      
      // Null elements are skipped here and in writeTo, so an array containing nulls serializes
      // fewer records than its length.
      if(this.kLines != null && this.kLines.length > 0) {
        for(int i = 0;i < this.kLines.length;i++) {
          CandleStickResponse.CandleStick_Response.CandleStick element = this.kLines[i];
          if(element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      
      if(this.indexDatas != null) {
        // 9 and 11 are the protobuf field-type codes for string keys and message values, and each
        // map entry is sized as its own length-delimited field-3 record.
        size += InternalNano.computeMapFieldSize(this.indexDatas, 3, 9, 11);
      }
      
      if(this.hisshares != null && this.hisshares.length > 0) {
        for(int i = 0;i < this.hisshares.length;i++) {
          CandleStickResponse.CandleStick_Response.HisShares element = this.hisshares[i];
          if(element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      
      if(this.fhsp != null && this.fhsp.length > 0) {
        for(int i = 0;i < this.fhsp.length;i++) {
          CandleStickResponse.CandleStick_Response.FHSP element = this.fhsp[i];
          if(element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      
      return size;
    }
    
    public CandleStickWithIndexEx_Response clear() {
      this.requestParams = null;
      // Arrays are reset to the shared empty arrays rather than null, so reads after clear see
      // length 0. Callers may still assign null, which is why the serializers check for it.
      this.kLines = CandleStickResponse.CandleStick_Response.CandleStick.emptyArray();
      this.indexDatas = null;
      this.hisshares = CandleStickResponse.CandleStick_Response.HisShares.emptyArray();
      this.fhsp = CandleStickResponse.CandleStick_Response.FHSP.emptyArray();
      // -1 marks the cached serialized size as stale, so the next size request recomputes it.
      this.cachedSize = -1;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(this.requestParams != null) {
        output.writeMessage(1, this.requestParams);
      }
      
      if(this.kLines != null && this.kLines.length > 0) {
        for(int i = 0;i < this.kLines.length;i++) {
          CandleStickResponse.CandleStick_Response.CandleStick element = this.kLines[i];
          if(element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      
      if(this.indexDatas != null) {
        InternalNano.serializeMapField(output, this.indexDatas, 3, 9, 11);
      }
      
      if(this.hisshares != null && this.hisshares.length > 0) {
        for(int i = 0;i < this.hisshares.length;i++) {
          CandleStickResponse.CandleStick_Response.HisShares element = this.hisshares[i];
          if(element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      
      if(this.fhsp != null && this.fhsp.length > 0) {
        for(int i = 0;i < this.fhsp.length;i++) {
          CandleStickResponse.CandleStick_Response.FHSP element = this.fhsp[i];
          if(element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      
      // The base class output is written after all declared fields.
      super.writeTo(output);
    }
    
    @Override
    public CandleStickWithIndexEx_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // The map factory is fetched once per call and reused for every map entry read below.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      
      while(true) {
        // A tag packs the field number and wire type as number*8+type, so 10, 18, 26, 34 and 42
        // are fields 1–5 sent as length-delimited records, and 0 signals end of input.
        int tag = input.readTag();
        switch(tag) {
          case 0:
            return this;
          case 10:{
            // An existing requestParams is reused, so a second field-1 record merges into it
            // instead of replacing it.
            if(this.requestParams == null) {
              this.requestParams = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();
            }
            
            input.readMessage(this.requestParams);
            continue;
          }
          case 18:{
            // Counts how many consecutive field-2 records start here, so the array grows once per
            // run. For example, 2 existing kLines and a run of 3 records give a new array of 5:
            // slots 0–1 are copied, slots 2 and 3 are read in the loop, and slot 4 is read after
            // it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int length = this.kLines == null?0:this.kLines.length;
            CandleStickResponse.CandleStick_Response.CandleStick[] newArray = new CandleStickResponse.CandleStick_Response.CandleStick[length + arrayLength];
            if(length != 0) {
              System.arraycopy(this.kLines, 0, newArray, 0, length);
            }
            
            // After each message in the loop, readTag consumes the next record's tag, which the
            // count guarantees is another 18. The last element is read outside the loop, so the
            // tag that follows it is left for the outer readTag.
            for(;length < newArray.length - 1;++length) {
              newArray[length] = new CandleStickResponse.CandleStick_Response.CandleStick();
              input.readMessage(newArray[length]);
              input.readTag();
            }
            
            newArray[length] = new CandleStickResponse.CandleStick_Response.CandleStick();
            input.readMessage(newArray[length]);
            this.kLines = newArray;
            continue;
          }
          case 26:{
            // Reads one entry, with key tag 10 and value tag 18 inside the entry, and creates the
            // map through mapFactory when it is null. A fresh IndLine is passed on each call as
            // the value template.
            this.indexDatas = InternalNano.mergeMapEntry(input, this.indexDatas, mapFactory, 9, 11, new IndLine(), 10, 18);
            continue;
          }
          case 34:{
            // Uses the same run-counting and append scheme as field 2, here for field-4 HisShares
            // records.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int length = this.hisshares == null?0:this.hisshares.length;
            CandleStickResponse.CandleStick_Response.HisShares[] newArray = new CandleStickResponse.CandleStick_Response.HisShares[length + arrayLength];
            if(length != 0) {
              System.arraycopy(this.hisshares, 0, newArray, 0, length);
            }
            
            for(;length < newArray.length - 1;++length) {
              newArray[length] = new CandleStickResponse.CandleStick_Response.HisShares();
              input.readMessage(newArray[length]);
              input.readTag();
            }
            
            newArray[length] = new CandleStickResponse.CandleStick_Response.HisShares();
            input.readMessage(newArray[length]);
            this.hisshares = newArray;
            continue;
          }
          case 42:{
            // Uses the same run-counting and append scheme, here for field-5 FHSP records.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int length = this.fhsp == null?0:this.fhsp.length;
            CandleStickResponse.CandleStick_Response.FHSP[] newArray = new CandleStickResponse.CandleStick_Response.FHSP[length + arrayLength];
            if(length != 0) {
              System.arraycopy(this.fhsp, 0, newArray, 0, length);
            }
            
            for(;length < newArray.length - 1;++length) {
              newArray[length] = new CandleStickResponse.CandleStick_Response.FHSP();
              input.readMessage(newArray[length]);
              input.readTag();
            }
            
            newArray[length] = new CandleStickResponse.CandleStick_Response.FHSP();
            input.readMessage(newArray[length]);
            this.fhsp = newArray;
            continue;
          }
        }
        
        // Unrecognised tags are skipped. parseUnknownField returns false on an end-group tag,
        // which ends this message.
        if(!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
    /**
     * Field 1 is repeated outputline, field 2 is an optional bool tracked by a presence bit, and
     * field 3 is repeated color_ex.
     */
    public static final class IndLine extends MessageNano {
      private static volatile IndLine[] _emptyArray;
      /**
       * Bit 0 records whether masterOverlay_ was set explicitly, and that bit, not the value,
       * decides whether field 2 is written.
       */
      private int bitField0_;
      private boolean masterOverlay_;
      public IndexCalcExResponse.IndexCalcEx_Response.color_ex[] lineColor;
      public IndexCalcExResponse.IndexCalcEx_Response.outputline[] lineValue;
      
      public IndLine() {
        this.clear();
      }
      
      public static IndLine[] emptyArray() {
        if(_emptyArray == null) {
          synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
              _emptyArray = new IndLine[0];
            }
          }
        }
        
        return _emptyArray;
      }
      
      public static IndLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IndLine(), data);
      }
      
      public static IndLine parseFrom(CodedInputByteBufferNano buffer) throws IOException {
        return (new IndLine()).mergeFrom(buffer);
      }
      
      public boolean hasMasterOverlay() {
        // True after setMasterOverlay or after reading field 2, even when the value is false.
        return (this.bitField0_ & 1) != 0;
      }
      
      public boolean getMasterOverlay() {
        return this.masterOverlay_;
      }
      
      public IndLine setMasterOverlay(boolean value) {
        this.masterOverlay_ = value;
        // Setting the presence bit means an explicit false is still serialized.
        this.bitField0_ |= 1;
        return this;
      }
      public IndLine clearMasterOverlay() {
        this.masterOverlay_ = false;
        // -2 is every bit except bit 0, so only the presence flag is cleared.
        this.bitField0_ &= -2;
        return this;
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.lineValue != null && this.lineValue.length > 0) {
          for(int i = 0;i < this.lineValue.length;i++) {
            IndexCalcExResponse.IndexCalcEx_Response.outputline element = this.lineValue[i];
            if(element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }
        
        // The bool is sized only when its presence bit is set, matching the check in writeTo.
        if((this.bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeBoolSize(2, this.masterOverlay_);
        }
        
        if(this.lineColor != null && this.lineColor.length > 0) {
          for(int i = 0;i < this.lineColor.length;i++) {
            IndexCalcExResponse.IndexCalcEx_Response.color_ex element = this.lineColor[i];
            if(element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
          }
        }
        
        return size;
      }
      
      public IndLine clear() {
        // Resetting the bit field makes hasMasterOverlay report false until the flag is set again.
        this.bitField0_ = 0;
        this.lineValue = IndexCalcExResponse.IndexCalcEx_Response.outputline.emptyArray();
        this.masterOverlay_ = false;
        this.lineColor = IndexCalcExResponse.IndexCalcEx_Response.color_ex.emptyArray();
        this.cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.lineValue != null && this.lineValue.length > 0) {
          for(int i = 0;i < this.lineValue.length;i++) {
            IndexCalcExResponse.IndexCalcEx_Response.outputline element = this.lineValue[i];
            if(element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        
        if((this.bitField0_ & 1) != 0) {
          output.writeBool(2, this.masterOverlay_);
        }
        
        if(this.lineColor != null && this.lineColor.length > 0) {
          for(int i = 0;i < this.lineColor.length;i++) {
            IndexCalcExResponse.IndexCalcEx_Response.color_ex element = this.lineColor[i];
            if(element != null) {
              output.writeMessage(3, element);
            }
          }
        }
        
        super.writeTo(output);
      }
      
      @Override
      public IndLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
          int tag = input.readTag();
          switch(tag) {
            case 0:
              return this;
            // Field 1 records are appended using the same run-counting scheme as the outer
            // message.
            case 10:{
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              int length = this.lineValue == null?0:this.lineValue.length;
              IndexCalcExResponse.IndexCalcEx_Response.outputline[] newArray = new IndexCalcExResponse.IndexCalcEx_Response.outputline[length + arrayLength];
              if(length != 0) {
                System.arraycopy(this.lineValue, 0, newArray, 0, length);
              }
              
              for(;length < newArray.length - 1;++length) {
                newArray[length] = new IndexCalcExResponse.IndexCalcEx_Response.outputline();
                input.readMessage(newArray[length]);
                input.readTag();
              }
              
              newArray[length] = new IndexCalcExResponse.IndexCalcEx_Response.outputline();
              input.readMessage(newArray[length]);
              this.lineValue = newArray;
              continue;
            }
            // 16 is field 2 with varint wire type, and a later occurrence overwrites the earlier
            // value.
            case 16:{
              this.masterOverlay_ = input.readBool();
              this.bitField0_ |= 1;
              continue;
            }
            // Field 3 colour records are appended using the same run-counting scheme.
            case 26:{
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
              int length = this.lineColor == null?0:this.lineColor.length;
              IndexCalcExResponse.IndexCalcEx_Response.color_ex[] newArray = new IndexCalcExResponse.IndexCalcEx_Response.color_ex[length + arrayLength];
              if(length != 0) {
                System.arraycopy(this.lineColor, 0, newArray, 0, length);
              }
              
              for(;length < newArray.length - 1;++length) {
                newArray[length] = new IndexCalcExResponse.IndexCalcEx_Response.color_ex();
                input.readMessage(newArray[length]);
                input.readTag();
              }
              
              newArray[length] = new IndexCalcExResponse.IndexCalcEx_Response.color_ex();
              input.readMessage(newArray[length]);
              this.lineColor = newArray;
              continue;
            }
          }
          
          // Unknown fields are skipped, and an end-group tag ends parsing of this message.
          if(!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
    
  }
}
