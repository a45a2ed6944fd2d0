package app.coroutine;

import app.messaging.MessageWrapper;

import iy.c_2;

// Coroutine continuation for a suspend function of MessageWrapper
public final class ResumeContinuation extends c_2 {
   // Fields
   public final MessageWrapper delegate;
   public Object result;
   public int state;
   
   public ResumeContinuation(MessageWrapper delegate, c_2 completion) {
      super(completion);
      this.delegate = delegate;
   }
   
   /**
    * Stores the result and sets state's sign bit, marking the next loadMessageReceipts call as a
    * resume with this continuation rather than a first call.
    */
   @Override
   public final Object h(Object result) {
      // Store result
      this.result = result;
      // Set the sign bit of the state
      this.state |= Integer.MIN_VALUE;
      
      // Resume execution - calls delegate's suspend function
      return this.delegate.loadMessageReceipts(0, this);
   }
}
