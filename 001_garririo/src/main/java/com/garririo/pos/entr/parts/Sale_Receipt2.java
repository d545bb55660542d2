/*
 * Takes the payment for the voucher master held by a POSComponents. It shows the grand total, lets
 * the user enter cash, bank and the cash the customer hands over, and shows the change. The
 * constructor keeps pos, builds the components and fills them from pos.getMaster(). Key releases
 * in the cash and customer-cash fields recompute the change; the bank field has no listener
 * because bank never enters the change. Pressing SAVE is the only step that writes: it copies the
 * parsed fields onto the same master, asks pos to save it and closes the frame.
 */
package com.garririo.pos.entr.parts;

import com.melrenia.db.models.vch.VchMaster;
import com.garririo.pos.entr.utils.POSComponents;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;

import javax.swing.JTextField;

/**
 * The payment of the open voucher: cash and bank received, the cash the customer hands over and
 * the change, saved on the voucher master.
 */
public class Sale_Receipt2 extends javax.swing.JInternalFrame {

    public Sale_Receipt2(POSComponents pos) {
        // pos must be assigned before loadMaster reads the master through it. initComponents must
        // come before loadMaster, which fills the fields it creates.
        this.pos = pos;
        initComponents();
        loadMaster();
    }

    /**
     * A voucher without a receipt yet offers its grand total as cash.
     */
    private void loadMaster() {
        VchMaster master = pos.getMaster();
        // The grand total is only shown, never entered; nothing on this frame writes it back.
        L_GrandTotal.setText(Decimals.get2(master.getGrandTotal()));
        // A receipt counts as saved when rcptTotal is positive; saveReceipt sets it to cash plus
        // bank. For example, with a grand total of 210.00 and no receipt, Cash shows 210.00; after
        // saving 150.00 cash and 60.00 bank it shows 150.00.
        boolean received = master.getRcptTotal() > 0;
        TF_Cash.setText(Decimals.get2(received ? master.getRcptCash() : master.getGrandTotal()));
        // Bank and customer cash are shown as stored, whether or not a receipt exists.
        TF_Bank.setText(Decimals.get2(master.getRcptBank()));
        TF_CashFromCustomer.setText(Decimals.get2(master.getCashFromCustomer()));
        // Called last so the change label matches the values just loaded rather than its initial
        // 0.00.
        showChange();
    }

    /**
     * Parses a field as an exact decimal after trimming; an empty or all-blank field counts as
     * zero. Other text, such as "12a" or a lone ".", makes new BigDecimal throw
     * NumberFormatException, which passes to the caller.
     */
    private BigDecimal getAmount(JTextField field) {
        String text = field.getText().trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    /**
     * The change is what the customer handed over beyond the cash received, e.g. 500.00 for 210.00
     * gives 290.00; nothing when less was handed over.
     */
    private BigDecimal getChange() {
        // Bank is left out: the change compares only the cash handed over with the cash part of
        // the receipt. For example, cash 150.00 and customer cash 200.00 give 50.00 whatever Bank
        // holds.
        BigDecimal change = getAmount(TF_CashFromCustomer).subtract(getAmount(TF_Cash));
        // signum() ignores scale, so a difference of 0 or 0.00 both return ZERO, and any negative
        // difference does too.
        return change.signum() > 0 ? change : BigDecimal.ZERO;
    }

    /**
     * If either field fails to parse, the exception leaves getChange before setText, so the label
     * keeps its previous value.
     */
    private void showChange() {
        L_Change.setText(Decimals.get2(getChange()));
    }

    /**
     * Reads every field at save time, so what is stored matches the screen even if the change
     * label was last refreshed earlier.
     */
    private void saveReceipt() {
        BigDecimal cash = getAmount(TF_Cash);
        BigDecimal bank = getAmount(TF_Bank);
        VchMaster master = pos.getMaster();
        // Amounts stay BigDecimal while computing and become double only when stored on the
        // master.
        master.setRcptCash(cash.doubleValue());
        master.setRcptBank(bank.doubleValue());
        // rcptTotal is the sum of cash and bank, e.g. 150.00 + 60.00 = 210.00. A positive total is
        // what makes loadMaster show the saved cash next time.
        master.setRcptTotal(cash.add(bank).doubleValue());
        // If customer cash fails to parse here, cash, bank and total are already set on the
        // master, but the save and the close below are not reached.
        master.setCashFromCustomer(getAmount(TF_CashFromCustomer).doubleValue());
        // The change is recomputed from the fields rather than read back from the label.
        master.setCashToCustomer(getChange().doubleValue());
        // The save runs only after all five values are on the master.
        pos.saveMaster();
        // Closes the frame through its default close operation after the save call returns.
        doDefaultCloseAction();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        L_GrandTotal = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        TF_Cash = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        TF_Bank = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        TF_CashFromCustomer = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        L_Change = new javax.swing.JLabel();
        Btn_Save = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("Receipt");
        // One cell holds the bordered panel, which carries every label, field and the button.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The panel's preferred size is 420 by 330; pack then fits the frame around it plus the
        // 15-pixel insets.
        jPanel1.setPreferredSize(new java.awt.Dimension(420, 330));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 102));
        jLabel1.setText("RECEIPT");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Large bold total at the top right, filled by loadMaster.
        L_GrandTotal.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        L_GrandTotal.setForeground(new java.awt.Color(204, 51, 0));
        L_GrandTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        L_GrandTotal.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_GrandTotal, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel2.setText("Cash received");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        TF_Cash.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Cash.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // keyReleased fires after the key has changed the text, so showChange reads the new value.
        TF_Cash.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                TF_CashKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipady 6 makes each entry field taller than its font alone would.
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(TF_Cash, gridBagConstraints);

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel3.setText("Bank received");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel3, gridBagConstraints);

        // No key listener, since bank plays no part in the change.
        TF_Bank.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_Bank.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(TF_Bank, gridBagConstraints);

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel4.setText("Cash from customer");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel4, gridBagConstraints);

        TF_CashFromCustomer.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_CashFromCustomer.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        TF_CashFromCustomer.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                TF_CashFromCustomerKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(TF_CashFromCustomer, gridBagConstraints);

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel5.setText("Change");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 10);
        jPanel1.add(jLabel5, gridBagConstraints);

        // Display only; showChange is the only code that writes it after loading.
        L_Change.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        L_Change.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        L_Change.setText("0.00");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(3, 10, 3, 16);
        jPanel1.add(L_Change, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Save.setText("SAVE");
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        // gridwidth 2 makes the button span both columns under the form.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(Btn_Save, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame from the panel's preferred size and insets.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void TF_CashKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_TF_CashKeyReleased
        // Refreshes the change on every key release in Cash.
        showChange();
    }//GEN-LAST:event_TF_CashKeyReleased

    private void TF_CashFromCustomerKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_TF_CashFromCustomerKeyReleased
        // Same refresh for every key release in the customer-cash field.
        showChange();
    }//GEN-LAST:event_TF_CashFromCustomerKeyReleased

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
        // The only path to saveReceipt. Closing the frame any other way leaves the master as it
        // was, because loadMaster only reads it.
        saveReceipt();
    }//GEN-LAST:event_Btn_SaveActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Save;
    /**
     * Holds the change for display; it is never read back when saving.
     */
    private javax.swing.JLabel L_Change;
    private javax.swing.JLabel L_GrandTotal;
    private javax.swing.JTextField TF_Bank;
    private javax.swing.JTextField TF_Cash;
    private javax.swing.JTextField TF_CashFromCustomer;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    POSComponents pos;
}
