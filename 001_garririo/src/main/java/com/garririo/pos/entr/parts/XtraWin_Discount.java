/*
 * Both Enter in the percent field and the APPLY button run the same apply step. The frame holds no
 * state besides pos: it reads the current percent from pos's master when opened and does all
 * writing through pos in the order the apply step fixes. A value that fails to parse stops the
 * step before anything is changed.
 */
package com.garririo.pos.entr.parts;

import com.garririo.pos.entr.utils.POSComponents;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;

/**
 * Gives every line of the open voucher the same discount percent; the voucher's totals are then
 * recomputed, saved and shown again.
 */
public class XtraWin_Discount extends javax.swing.JInternalFrame {

    public XtraWin_Discount(POSComponents pos) {
        // pos must be assigned before the master's current percent is read through it below.
        this.pos = pos;
        initComponents();
        // Starts from the master's current percent rather than a blank field, formatted by
        // Decimals.get2.
        TF_DiscP.setText(Decimals.get2(pos.getMaster().getDiscP()));
    }

    /**
     * calculateDisc changes and stores the lines only, so the master is recomputed and saved here,
     * and reloadUi shows the changed lines.
     */
    private void applyDisc() {
        // Parsed before anything changes, so an empty field or text such as "10%" throws
        // NumberFormatException and leaves the master and lines untouched.
        BigDecimal discP = new BigDecimal(TF_DiscP.getText().trim());
        // The same value goes to two places: as a double on the master, and as the exact
        // BigDecimal passed to calculateDisc. For example, 12.5 entered sets discP to 12.5 and
        // passes 12.5 on.
        pos.getMaster().setDiscP(discP.doubleValue());
        pos.calculateDisc(discP);
        // Order matters: the lines are discounted first, then the master totals are worked out,
        // then saved, then shown. Saving before calculateMaster would store the old totals.
        pos.calculateMaster();
        pos.saveMaster();
        pos.reloadUi();
        // Reached only after every step above returns, so a parse failure leaves the frame open
        // with the text as typed.
        doDefaultCloseAction();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        TF_DiscP = new javax.swing.JTextField();
        Btn_Apply = new javax.swing.JButton();

        setClosable(true);
        setResizable(true);
        setTitle("Discount");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new java.awt.Dimension(360, 180));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 102, 102));
        jLabel1.setText("DISCOUNT");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel2.setText("Discount %");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        TF_DiscP.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        TF_DiscP.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // A JTextField fires actionPerformed on Enter, so pressing Enter applies the discount just
        // as the button does.
        TF_DiscP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TF_DiscPActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanel1.add(TF_DiscP, gridBagConstraints);

        Btn_Apply.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        Btn_Apply.setText("APPLY");
        Btn_Apply.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_ApplyActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        // Spans both columns under the percent field, with extra height from ipady 10.
        jPanel1.add(Btn_Apply, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack fits the frame around the 360 by 180 panel and its insets.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Btn_ApplyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_ApplyActionPerformed
        // Applies the discount and closes the frame.
        applyDisc();
    }//GEN-LAST:event_Btn_ApplyActionPerformed

    private void TF_DiscPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TF_DiscPActionPerformed
        // Enter in the field runs the same step as APPLY.
        applyDisc();
    }//GEN-LAST:event_TF_DiscPActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton Btn_Apply;
    private javax.swing.JTextField TF_DiscP;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    POSComponents pos;
}
